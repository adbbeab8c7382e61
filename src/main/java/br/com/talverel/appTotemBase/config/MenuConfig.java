/*
 * Plain data holder with public fields and no methods: a menu size, an item count, an exit setting
 * and ten item slots. Every field starts as null until a caller assigns it, and nothing here links
 * the item count to how many slots are filled.
 */
package br.com.talverel.appTotemBase.config;

import br.com.talverel.cteIniFile.EnumExitAutoEstouAqui;
import br.com.talverel.cteIniFile.EnumMenuConfiguravelItem;
import br.com.talverel.cteIniFile.EnumMenuConfiguravelQtdeItens;
import br.com.talverel.cteIniFile.EnumMenuTamanho;

public class MenuConfig
{
    public EnumMenuTamanho                         menuSize;
    public EnumMenuConfiguravelQtdeItens           menuItemCount;

    public EnumExitAutoEstouAqui exitAuto;

    /**
     * Ten fixed slots instead of an array, so code that reads or writes them must name each slot
     * one by one.
     */
    public EnumMenuConfiguravelItem menuItemSlot1 ;
    public EnumMenuConfiguravelItem menuItemSlot2 ;
    public EnumMenuConfiguravelItem menuItemSlot3 ;
    public EnumMenuConfiguravelItem menuItemSlot4 ;
    public EnumMenuConfiguravelItem menuItemSlot5 ;
    public EnumMenuConfiguravelItem menuItemSlot6 ;
    public EnumMenuConfiguravelItem menuItemSlot7 ;
    public EnumMenuConfiguravelItem menuItemSlot8 ;
    public EnumMenuConfiguravelItem menuItemSlot9 ;
    public EnumMenuConfiguravelItem menuItemSlot10 ;
}
