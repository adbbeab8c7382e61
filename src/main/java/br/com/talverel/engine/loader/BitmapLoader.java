package br.com.talverel.engine.loader;

import android.graphics.Bitmap;
import android.graphics.Color;

import br.com.talverel.ax.cache.BitmapCache;
import br.com.talverel.ax.roadbook.BitmapError;
import br.com.talverel.ax.roadbook.BitmapResult;
import br.com.talverel.bitmaps.BitmapUtils;

public class BitmapLoader {

	/**
	 * Loads the map bitmap of a track synchronously; in TBin mode the bitmap
	 * read from file is made transparent and converted to an alpha mask.
	 * @param keyNameThread String appended to the read key
	 * @param TrkIdx track index
	 * @param aImg bitmap returned when a conversion fails
	 * @param isModeTBin convert the bitmap read from file
	 * @return result with error code and bitmaps
	 */
	public static BitmapResult loadBitmap(String keyNameThread, 
			int TrkIdx, Bitmap aImg, boolean isModeTBin)
	{
		Bitmap chromaKeyBitmap = null;
		Bitmap alphaMaskBitmap = null;

		BitmapResult lResult = new BitmapResult();
		lResult.setError(BitmapError.CTE_ERRO_RB_BMP_NONE_OK);
		try {
			Bitmap lImgResult = null;
			try {
				chromaKeyBitmap = 
						br.com.talverel.ax.roadbook.
						BitmapLoader.loadBitmap("LeituraBuf " + keyNameThread, TrkIdx);
				if (chromaKeyBitmap == null) {
					lResult.setError(BitmapError.CTE_ERRO_RB_BMP_NULO_FROM_ARQUIVO_NA_THREAD);
				}
			} catch (Exception e4) {
				lResult.setError(BitmapError.CTE_ERRO_RB_BMP_LEITURA_LIB_HD);
				lImgResult = aImg;
			}
			if (!isModeTBin)
				lImgResult = br.com.talverel.ax.roadbook.
					BitmapLoader.loadBitmap("LeituraBuf", TrkIdx);
			else {
				// white becomes transparent
				if (lResult.getError().equals(BitmapError.CTE_ERRO_RB_BMP_NONE_OK) &&
						chromaKeyBitmap != null) {
					try {
						alphaMaskBitmap = 
								BitmapUtils.replaceColor(chromaKeyBitmap, 
										Color.WHITE, 
										Color.TRANSPARENT); 
					} catch (Exception e3) {
						lResult.setError(BitmapError.CTE_ERRO_RB_BMP_CONVERTE_TRANSPARENTE_EXCECAO);
						lImgResult = aImg;
					}
				}
				if (lResult.getError().equals(BitmapError.CTE_ERRO_RB_BMP_NONE_OK) &&
						alphaMaskBitmap != null) {
					try {
						lImgResult = BitmapUtils.toAlphaMask(alphaMaskBitmap); 
					} catch (Exception e2) {
						e2.printStackTrace();
						lResult.setError(BitmapError.CTE_ERRO_RB_BMP_CONVERTE_UM_BYTE_POR_PIXEL);
						lImgResult = aImg;
					}
				}			
			}
			aImg = lImgResult;
		} catch (Exception e1) {
			e1.printStackTrace();
			lResult.setError(BitmapError.CTE_ERRO_RB_BMP_THREAD_EXCECAO);
		}

		BitmapUtils.recycle(chromaKeyBitmap);
		BitmapUtils.recycle(alphaMaskBitmap);
		BitmapUtils.recycle(null);

		lResult.setMapBitmap(aImg);
		lResult.setMainBitmap(BitmapCache.getBitmap(TrkIdx));
		return lResult;
	}

}
