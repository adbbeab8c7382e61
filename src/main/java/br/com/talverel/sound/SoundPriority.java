/*
 * Ten priority levels, 0 lowest to 9 highest; getValue gives the int that SoundController passes
 * on to SoundManager.
 */
package br.com.talverel.sound;

public enum SoundPriority
{
	CTE_SOM_PRIORIDADE_0_BAIXISSIMA(0),
	CTE_SOM_PRIORIDADE_1(1),
	CTE_SOM_PRIORIDADE_2(2),
	CTE_SOM_PRIORIDADE_3(3),
	CTE_SOM_PRIORIDADE_4(4),
	CTE_SOM_PRIORIDADE_5(5),
	CTE_SOM_PRIORIDADE_6(6),
	CTE_SOM_PRIORIDADE_7(7),
	CTE_SOM_PRIORIDADE_8(8),
	CTE_SOM_PRIORIDADE_9_MAXIMA(9)
	;

    private int value;

    private SoundPriority(int value) {
        this.value = value;
    }

    public int getValue() { return value; }
}
