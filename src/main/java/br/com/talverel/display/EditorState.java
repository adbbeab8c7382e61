/*
 * Holds the mutable display and editing settings of an editor view: the context and screen
 * metrics, mode and layout enums, the view, clip and touch rectangles, three display areas, and
 * four paint styles with their text colors. The constructor seeds every field from the given
 * metrics and the context's color resources. After that, callers read and replace values through
 * the accessors. Getters hand out the stored objects themselves and setters keep the passed
 * reference, so a caller that edits a returned Rect or PaintStyle changes this state directly.
 */
package br.com.talverel.display;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.widgets.DisplayStyle;

public class EditorState {

    private Context           context;
    private DisplayMetrics    displayMetrics;

    /**
     * Starts false in the constructor and changes only through setEnabled.
     */
    private boolean           enabled;
    /**
     * Kept as a raw int written only through setEditFlags; the constructor clears it to 0.
     */
    private int               editFlags;
    private EditMode          editMode;
    private KeyLayout         keyLayout;
    private OperationType  editOperation;
    private FunctionType      funcMode;
    private LayoutType        layoutPrimary;
    private LayoutType        layoutSecondary;

    /**
     * Each of the three rectangles starts as its own copy of the full-screen bounds, so resizing
     * one in place leaves the other two untouched. A setter replaces the instance outright.
     */
    private Rect              viewRect;
    private Rect              clipRect;
    private Rect              touchRect;

    private DisplayStyle      areaOne;
    private DisplayStyle      areaTwo;
    private DisplayStyle      areaThree;

    /**
     * Package-private, unlike the fields around it, so classes in this package can read or replace
     * it without going through the accessors.
     */
    PaintStyle       primaryPaint;

    PaintStyle       accentPaint;
    /**
     * Text color kept apart from accentPaint; the constructor sets it to black whatever colors the
     * paint holds.
     */
    private int               accentColor;

    PaintStyle       labelPaint;
    private int               labelColor;

    PaintStyle       valuePaint;
    private int               valueColor;

    /**
     * metrics must be non-null because its width and height size the rectangles, and ctx must
     * resolve the color resources used for the label and value paints.
     */
    public EditorState(Context ctx, DisplayMetrics metrics) {

        editFlags  = 0;
        funcMode   = FunctionType.CTE_FUNC_NONE;
        displayMetrics = metrics;
        context    = ctx;

        editMode        = EditMode.CTE_EDIT_SIMPLES;
        keyLayout       = KeyLayout.CTE_TEC_A_NUMGDE_B_NULL;
        editOperation      = OperationType.CTE_OPERACAO_EDITOR_DE_NUMERO;
        layoutPrimary   = LayoutType.CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_WIDE_HORIZONTAL;
        layoutSecondary = LayoutType.CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_WIDEx;

        enabled   = false;

        primaryPaint   = new PaintStyle();
        // Spans the whole display in pixels. For example, metrics of 1080 by 1920 give Rect(0, 0,
        // 1080, 1920), and each of the three copies below takes those bounds.
        Rect rectAll   = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        viewRect       = new Rect(rectAll);
        clipRect       = new Rect(rectAll);
        touchRect      = new Rect(rectAll);
        areaOne        = new DisplayStyle();
        areaTwo        = new DisplayStyle();
        areaThree      = new DisplayStyle();

        accentPaint = new PaintStyle();
        accentPaint.setStrokeColor(Color.BLACK);
        accentPaint.setFillColor(Color.GREEN);
        accentColor = Color.BLACK;

        labelPaint = new PaintStyle();
        // The label and value paints get the same stroke and fill resources, so they look alike
        // until one of them is changed through its setter or on the object itself.
        labelPaint.setStrokeColor(ctx.getResources().getColor(ResourceIds.Colors.cinza_bem_escuro));
        labelPaint.setFillColor(ctx.getResources().getColor(ResourceIds.Colors.cinza_claro));
        labelColor = Color.BLACK;

        valuePaint = new PaintStyle();
        valuePaint.setStrokeColor(ctx.getResources().getColor(ResourceIds.Colors.cinza_bem_escuro));
        valuePaint.setFillColor(ctx.getResources().getColor(ResourceIds.Colors.cinza_claro));
        valueColor = Color.BLACK;

    }

    public DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    public Context getContext() {
        return context;
    }

    public EditMode getEditMode() {
        return editMode;
    }

    public DisplayStyle getAreaOne() {
        return areaOne;
    }

    public DisplayStyle getAreaTwo() {
        return areaTwo;
    }

    public DisplayStyle getAreaThree() {
        return areaThree;
    }

    public PaintStyle getAccentPaint() {
        return accentPaint;
    }

    public PaintStyle getLabelPaint() {
        return labelPaint;
    }

    public PaintStyle getValuePaint() {
        return valuePaint;
    }

    public KeyLayout getKeyLayout() {
        return keyLayout;
    }

    /**
     * Returns the live Rect rather than a copy, so setting its bounds changes this state's view
     * area.
     */
    public Rect getViewRect() {
        return viewRect;
    }

    public Rect getClipRect() {
        return clipRect;
    }

    public Rect getTouchRect() {
        return touchRect;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getValueColor() {
        return valueColor;
    }

    public LayoutType getLayoutPrimary() {
        return layoutPrimary;
    }

    public LayoutType getLayoutSecondary() {
        return layoutSecondary;
    }

    public void setEditFlags(int editFlags) {
        this.editFlags = editFlags;
    }

    /**
     * Stores the reference as given, with no copy and no null check.
     */
    public void setViewRect(Rect viewRect) {
        this.viewRect = viewRect;
    }

    public void setPrimaryPaint(PaintStyle primaryPaint) {
        this.primaryPaint = primaryPaint;
    }

    public void setFuncMode(FunctionType funcMode) {
        this.funcMode = funcMode;
    }

    public void setKeyLayout(KeyLayout keyLayout) {
        this.keyLayout = keyLayout;
    }

    public void setEditMode(EditMode editMode) {
        this.editMode = editMode;
    }

    public void setLayoutSecondary(LayoutType layoutSecondary) {
        this.layoutSecondary = layoutSecondary;
    }

    public void setEditOperation(OperationType editOperation) {
        this.editOperation = editOperation;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setClipRect(Rect clipRect) {
        this.clipRect = clipRect;
    }

    public void setAccentPaint(PaintStyle accentPaint) {
        this.accentPaint = accentPaint;
    }

    public void setLayoutPrimary(LayoutType layoutPrimary) {
        this.layoutPrimary = layoutPrimary;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public void setTouchRect(Rect touchRect) {
        this.touchRect = touchRect;
    }

    public void setLabelPaint(PaintStyle labelPaint) {
        this.labelPaint = labelPaint;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public OperationType getEditOperation() {
        return editOperation;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }

    public void setValuePaint(PaintStyle valuePaint) {
        this.valuePaint = valuePaint;
    }

    public PaintStyle getPrimaryPaint() {
        return primaryPaint;
    }

    public FunctionType getFuncMode() {
        return funcMode;
    }

};
