/*
 * Mutable holder of android.graphics.Rect fields shared by layout code. It has a block of
 * letter-named rects, screen-area rects for LayoutBuilder, and one rect per dashboard field;
 * DisplayUpdater tests the field rects with RectUtils.isEmpty before painting a field. Each field
 * gets its own Rect when the instance is built. resetAll zeroes the lettered ones in place with
 * Rect.set, so references held elsewhere keep pointing at the same objects.
 */
package br.com.talverel.appTotemBase.layout;

import android.graphics.Rect;

/**
 * Besides its fields, the class has only resetAll. Every rect starts at (0,0,0,0), because new
 * Rect() already has zero coordinates.
 */
public class RectSet
{
    /**
     * These are declarations only. How they are grouped on lines has no effect on resetAll, which
     * names each rect on its own and in its own order.
     */
    public Rect rectA = new Rect(), rectB = new Rect(), rectC = new Rect(), rectD = new Rect(), rectE = new Rect();

    /**
     * Every field gets its own new Rect, so no two fields share an object and changing one never
     * moves another.
     */
    public Rect rectF = new Rect(), rectG = new Rect(), rectH = new Rect(), rectI = new Rect();
    public Rect rectJ = new Rect(), rectK = new Rect(), rectL = new Rect(), rectM = new Rect();
    public Rect rectN = new Rect(), rectO = new Rect(), rectP = new Rect(), rectQ = new Rect();
    public Rect rectR = new Rect(), rectS = new Rect(), rectT = new Rect(), rectU = new Rect();
    public Rect rectV = new Rect(), rectW = new Rect(), rectX = new Rect(), rectY = new Rect();
    public Rect rectZ = new Rect(), rectCapA = new Rect(), rectCapB = new Rect(), rectCapC = new Rect(), rectCapD = new Rect(), rectCapE = new Rect();
    public Rect rectCapF = new Rect(), rectCapG = new Rect(), rectCapH = new Rect(), rectCapI = new Rect(), rectCapJ = new Rect(), rectCapK = new Rect();
    public Rect rectCapL = new Rect(), rectCapM = new Rect(), rectCapN = new Rect(), rectCapO = new Rect();
    public Rect rectCapP = new Rect(), rectCapQ = new Rect(), rectCapR = new Rect(), rectCapS = new Rect();
    public Rect rectCapT = new Rect(), rectCapU = new Rect(), rectCapV = new Rect(), rectCapW = new Rect();
    public Rect rectCapX = new Rect(), rectCapY = new Rect(), rectCapZ = new Rect(), rectAa = new Rect();
    public Rect rectAb = new Rect(), rectAc = new Rect(), rectAd = new Rect(), rectAe = new Rect();
    public Rect rectAf = new Rect(), rectAg = new Rect(), rectAh = new Rect(), rectAi = new Rect();
    public Rect rectAj = new Rect(), rectAk = new Rect(), rectAl = new Rect(), rectAm = new Rect();
    public Rect rectAn = new Rect(), rectAo = new Rect(), rectAp = new Rect(), rectAq = new Rect();
    public Rect rectAr = new Rect(), rectAs = new Rect(), rectAt = new Rect(), rectAu = new Rect();
    public Rect rectAv = new Rect(), rectAw = new Rect(), rectAx = new Rect(), rectAy = new Rect();
    public Rect rectAz = new Rect(), rectAcapA = new Rect(), rectAcapB = new Rect(), rectAcapC = new Rect(), rectAcapD = new Rect(), rectAcapE = new Rect();
    public Rect rectAcapF = new Rect(), rectAcapG = new Rect(), rectAcapH = new Rect(), rectAcapI = new Rect(), rectAcapJ = new Rect(), rectAcapK = new Rect();

    /**
     * resetAll runs after every field initializer, including those declared below it, because Java
     * runs instance initializers before the constructor body. No field is null when it runs, and
     * since new Rect() is already zero, the coordinates stay as they were.
     */
    public RectSet() { resetAll(); }

    /**
     * Zeroes lettered rects with Rect.set instead of assigning new objects, so any holder of a
     * reference sees the change. The named area and field rects and countA/countB are left as they
     * are; a caller that needs those cleared must do it separately.
     */
    public void resetAll()
    {
        // Each set call touches only its own rect, so the order of these lines does not change the
        // result.
        rectAcapF.set(0, 0, 0, 0);
        rectA.set(0, 0, 0, 0);
        rectC.set(0, 0, 0, 0);
        rectB.set(0, 0, 0, 0);
        rectD.set(0, 0, 0, 0);
        rectE.set(0, 0, 0, 0);
        rectAcapK.set(0, 0, 0, 0);
        rectAv.set(0, 0, 0, 0);
        rectAw.set(0, 0, 0, 0);
        rectAx.set(0, 0, 0, 0);
        rectAy.set(0, 0, 0, 0);
        rectAz.set(0, 0, 0, 0);
        rectAcapA.set(0, 0, 0, 0);
        rectAcapB.set(0, 0, 0, 0);
        rectAcapC.set(0, 0, 0, 0);
        rectAcapD.set(0, 0, 0, 0);
        rectF.set(0, 0, 0, 0);
        rectI.set(0, 0, 0, 0);
        rectJ.set(0, 0, 0, 0);
        rectK.set(0, 0, 0, 0);
        rectL.set(0, 0, 0, 0);
        rectM.set(0, 0, 0, 0);
        rectQ.set(0, 0, 0, 0);
        rectR.set(0, 0, 0, 0);
        rectS.set(0, 0, 0, 0);
        rectT.set(0, 0, 0, 0);
        rectU.set(0, 0, 0, 0);
        rectAj.set(0, 0, 0, 0);
        rectAk.set(0, 0, 0, 0);
        rectAl.set(0, 0, 0, 0);
        rectAm.set(0, 0, 0, 0);
        rectAcapE.set(0, 0, 0, 0);
        rectAq.set(0, 0, 0, 0);
        rectH.set(0, 0, 0, 0);
        rectG.set(0, 0, 0, 0);
        rectAn.set(0, 0, 0, 0);
        rectAo.set(0, 0, 0, 0);
        rectAp.set(0, 0, 0, 0);
        rectV.set(0, 0, 0, 0);
        rectW.set(0, 0, 0, 0);
        rectY.set(0, 0, 0, 0);
        rectX.set(0, 0, 0, 0);
        rectZ.set(0, 0, 0, 0);
        rectAd.set(0, 0, 0, 0);
        rectAe.set(0, 0, 0, 0);
        rectAf.set(0, 0, 0, 0);
        rectAg.set(0, 0, 0, 0);
        rectAh.set(0, 0, 0, 0);
        rectAi.set(0, 0, 0, 0);
        rectAcapI.set(0, 0, 0, 0);
        rectAcapJ.set(0, 0, 0, 0);
        rectAcapH.set(0, 0, 0, 0);
        rectAcapG.set(0, 0, 0, 0);
        // Rect.set(0, 0, 0, 0) gives zero width and height, since width() = right - left = 0.
        rectCapA.set(0, 0, 0, 0);
        rectCapB.set(0, 0, 0, 0);
        rectCapC.set(0, 0, 0, 0);
        rectCapD.set(0, 0, 0, 0);
        rectCapE.set(0, 0, 0, 0);
        rectCapF.set(0, 0, 0, 0);
        rectCapG.set(0, 0, 0, 0);
        rectCapH.set(0, 0, 0, 0);
        rectCapI.set(0, 0, 0, 0);
        rectCapJ.set(0, 0, 0, 0);
        rectCapK.set(0, 0, 0, 0);
        rectCapL.set(0, 0, 0, 0);
        rectCapM.set(0, 0, 0, 0);
        rectCapN.set(0, 0, 0, 0);
        rectCapO.set(0, 0, 0, 0);
        rectCapP.set(0, 0, 0, 0);
        rectCapQ.set(0, 0, 0, 0);
        rectCapR.set(0, 0, 0, 0);
        rectCapS.set(0, 0, 0, 0);
        rectCapT.set(0, 0, 0, 0);
        rectCapU.set(0, 0, 0, 0);
        rectCapV.set(0, 0, 0, 0);
        rectCapW.set(0, 0, 0, 0);
        rectCapX.set(0, 0, 0, 0);
        rectCapY.set(0, 0, 0, 0);
        rectCapZ.set(0, 0, 0, 0);
        rectAa.set(0, 0, 0, 0);
        rectAb.set(0, 0, 0, 0);
        rectAc.set(0, 0, 0, 0);
        rectAs.set(0, 0, 0, 0);
        rectAt.set(0, 0, 0, 0);
        rectAu.set(0, 0, 0, 0);
        rectO.set(0, 0, 0, 0);
        rectN.set(0, 0, 0, 0);
        rectP.set(0, 0, 0, 0);
    }

    // Screen areas of LayoutBuilder
    public Rect contentRect = new Rect(), fullRect = new Rect(), navigatorRect = new Rect(), cornerRect = new Rect();
    /**
     * resetAll does not touch these area rects, so they keep their last coordinates through a
     * reset.
     */
    public Rect sideCenterRect = new Rect(), topInfoBox = new Rect(), footerRect = new Rect(), bottomBarRect = new Rect();
    /**
     * Rect.isEmpty returns true for each of these until its right exceeds its left and its bottom
     * exceeds its top.
     */
    public Rect bottomLineRect = new Rect(), leftCornerRect = new Rect(), rightCornerRect = new Rect(), bottomCornerRect = new Rect();

    // Field rects of the dashboard (DashboardField), read by FieldLayoutEditor.findRect
    public Rect rectHodometro = new Rect(), rectTnav = new Rect(), rectRoadbook = new Rect(), rectVelInst =
        new Rect(), rectMediaTrcAtual = new Rect(), rectMediaTrcProximo = new Rect(), rectKmRegrProxTrc =
        new Rect(), rectKmRegrProxRef = new Rect(), rectComboKmRegrProxRefMarcacao = new Rect(),
        rectBotaoLapComum = new Rect(), rectBotaoLapMkm = new Rect(), rectTnavGrafico = new Rect(),
        rectBotaoMais = new Rect(), rectBotaoMenos = new Rect(), rectBotaoZerarKmClick = new Rect(),
        rectBotaoZerarKmLong = new Rect(), rectBotao2ndf = new Rect(), rectCronometro = new Rect(),
        rectRelogio = new Rect(), rectTipoNumTrecho = new Rect(), rectBateriaIcone = new Rect(),
        rectVelosImagens = new Rect(), rectGpsSinal = new Rect(), rectTulipaGrande = new Rect(),
        rectIconDirecao = new Rect(), rectBotaoPorcW = new Rect(), rectBotaoKmRegressivo = new Rect(),
        rectBotaoAutoW = new Rect(), rectBotaoAutoLap = new Rect(), rectBlueStatusBlackboxB = new Rect(),
        rectBlueStatusDroidpilotoA = new Rect(), rectBlueStatusDroidpilotoB = new Rect(),
        rectKmComparadoVeiculo = new Rect(), rectKmComparadoIdeal = new Rect(), rectKNav = new Rect(),
        rectKmFinalDoTrc = new Rect(), rectTmpRegrFinalTrc = new Rect(), rectTmpRegrProxRef = new Rect(),
        rectGrupoDashA = new Rect(), rectGrupoDashB = new Rect(), rectGrupoDashC = new Rect(),
        rectHodometroAcumulado = new Rect(), rectDaVezLinha1 = new Rect(), rectDaVezLinha2 = new Rect(),
        rectDaVezLinha3 = new Rect(), rectDaVezMuda = new Rect(), rectOrgRoadbookEditavel = new Rect(),
        rectOrgLibTulipas = new Rect(), rectOrgBotaoCapturaRef = new Rect(), rectOrgBotaoCapturaPmm = new
        Rect(), rectOrgLapConferencia = new Rect(), rectOrgKmRegrProxPc = new Rect(), rectOrgVelMediaMedida
        = new Rect(), rectOrgErroKmConferencia = new Rect(), rectOrgKmLevantamento = new Rect(),
        rectOrgBotaoCapturaPc = new Rect(), rectOrgFiltroSentido = new Rect(), rectOrgFiltroTipoTulipa = new
        Rect(), rectOrgMicrofone = new Rect(), rectMenuPersonalizado = new Rect(), rectMenuNavegacao = new
        Rect(), rectMenuAuxiliar = new Rect(), rectMenuFlutuante = new Rect(), rectHodometroRefDaVez = new
        Rect(), rectKmRegrProxRefBarra = new Rect();

    /**
     * Two int counters that start at 0; resetAll does not clear them.
     */
    public int countA = 0, countB = 0;

}
