package br.com.talverel.menu;

import android.graphics.Color;
import android.graphics.Rect;

/**
 * Estilo de um item do menu
 */
public class MenuItemStyle {
	
	/**
	 * Constante indicativa de "sem indicação"
	 */
	public static int NONE = -1;
	
	/**
	 * Margem padrão
	 */
	private float margin  = 0.05f;

	/**
	 * Cor de preenchimento (se houver)
	 */
	private int fillColor = Color.YELLOW;
	
	/**
	 * Cor da borda (se houver)
	 */
	private int borderColor = Color.BLUE;
		
	/**
	 * Bounds onde o botão foi alocado
	 */
	private Rect bounds 		= new Rect(0,0,0,0);
	
	/**
	 * Posição do botão (dentro de uma lista de botões)
	 */
	private int position = 0;
	
	/**
	 * Indica se o item do menu está destacado
	 */
	private boolean highlighted = false;
	
	/**
	 * Indica se o item está ou não habilitado
	 */
	private boolean enabled = false;
	
	/**
	 * Título do item no menu
	 */
	private String title;
	
	/**
	 * Cor do texto do título
	 */
	private int textColor = Color.BLACK;
	
	/**
	 * Escala a ser aplicada na largura do item do menu
	 * Default: 1.0
	 */
	private float scaleX = 1.0f;
	
	/**
	 * Escala a ser aplicada na altura do item do menu
	 * Default: 1.0
	 */
	private float scaleY = 1.0f;

	/***
	 * Lê o fillColor do item
	 * @return Cor de preenchimento do item (se houver). Default: Color.YELLOW 
	 */
	public int getFillColor() { return this.fillColor; }
		
	/**
	 * Altera o fillColor do item
	 * @param fillColor	Cor de preenchimento do item
	 * @see MenuItemStyle#getFillColor()
	 */
	public void setFillColor(int fillColor) { this.fillColor = fillColor; }
	
	/**
	 * Lê a cor da borda do item
	 * @return Cor da borda (se houver). Default: Color.BLUE
	 */
	public int getBorderColor() {return this.borderColor;}
	
	/**
	 * Altera a cor da borda do item
	 * @param borderColor	Cor da borda do item	
	 * @see MenuItemStyle#getBorderColor()
	 */
	public void setBorderColor(int borderColor) { this.borderColor = borderColor; }
	
	/**
	 * Lê a cor do texto do item
	 * @return	Cor do texto (titulo) do item. Default: Color.BLACK
	 */
	public int getTextColor() { return this.textColor;}
	
	/**
	 * Altera a cor do texto do item
	 * @param textColor	Cor para o texto do item
	 * @see MenuItemStyle#getTextColor()
	 */
	public void setTextColor(int textColor) { this.textColor = textColor; }
	
	/**
	 * Lê o fator devido ao qual a largura do item deve ser multiplicado antes de ser desenhado
	 * @return	Fator de escala horizontal do item. Default: 1.0
	 */
	public float getScaleX() { return this.scaleX; }
	
	/**
	 * Altera o fator devido ao qual a largura do item deve ser multiplicado antes de ser desenhado
	 * @param scaleX	Fator de escala a ser aplicado (horizontal)
	 * @see MenuItemStyle#getScaleX()
	 */
	public void setScaleX(float scaleX) {this.scaleX = scaleX; }

	/**
	 * Altera o fator devido ao qual a altura do item deve ser multiplicado antes de ser desenhado
	 * @param scaleY	Fator de escala a ser aplicado (vertical)
	 */
	public void setScaleY(float scaleY) { this.scaleY = scaleY; }
	
	/**
	 * Lê o título do item
	 * @return Título do item
	 * @see MenuItemStyle#setTitle(String)
	 */
	public String getTitle() { return this.title;}
	
	/**
	 * Altera o título do item 
	 * @param title	Título do item
	 * @see MenuItemStyle#getTitle()
	 */
	public void setTitle(String title) { this.title = title; }
	/**
	 * Obtém as bounds atuais do item
	 * @return	Bounds atuais do item
	 */
	public Rect getBounds() { return this.bounds; }

	/**
	 * Indica se o item possui uma posição válida (maior que 0)
	 * @return TRUE se o item possui uma posição válida
	 */
	public boolean hasPosition() { return this.position>0; }
	
	/**
	 * Retorna a posição do item
	 * @return Posição do item
	 */
	public int getPosition() {return this.position;}
	
	/**
	 * Altera a posição do item
	 * @param position	Posição do item
	 */
	public void setPosition(int position) {this.position = position;}
	
	/**
	 * Indica se o item está destacado ou não
	 * @return TRUE se o item está destacado ou FALSE caso contrário
	 */
	public boolean isHighlighted() {return highlighted;}
		
	/**
	 * Altera o destaque do item
	 * @param highlighted	TRUE se o item deve ser destacado e FALSE caso contrário
	 */
	public void setHighlighted(boolean highlighted) {this.highlighted = highlighted;}

	/**
	 * Indica se o item está habilitado
	 * @return TRUE se o item está habilitado
	 */
	public boolean isEnabled() { return this.enabled; }
	
	/**
	 * Items start disabled, because enabled defaults to false. Each item stays disabled until this
	 * is called with true.
	 */
	public void setEnabled(boolean enabled) { this.enabled = enabled; }

	/**
	 * Lê a margem do item
	 * @return Margem do item. Default: 0.05
	 */
	public float getMargin() { return this.margin; }
	
	/**
	 * Altera a margem do item
	 * @param margin	Margem do item
	 */
	public void setMargin(float margin) { this.margin = margin; }	
}
