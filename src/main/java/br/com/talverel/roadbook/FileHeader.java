/*
 * Holds the header data of a loaded road book file: version, page count, data length, model,
 * title, password code, header digest and validity flags. The constructor leaves an object in a
 * not-yet-valid state, and setters fill it in. RoadbookApi.getFileHeader returns the instance from
 * RoadBookLoader.getStatusLog, and RoadbookApi.isNbpFile reads its model.
 */
package br.com.talverel.roadbook;

public class FileHeader 
{
    private String 	fileVersion;
    private int 	pageCount;
    private int		dataLength;
    private FileModel	model;
    private byte[]	digest;							// MD5 do Header
    private int			size;
    private boolean	valid;
    private String	title;
    private String	tag;
    private String	fileName;
    private boolean	dst;
    private int		year;
    private int		dateTime;
    private short	code;							// senha do road book
    private byte[]	fileId;

    public String getTitle() {
            return title;
    }

    public void setSize( int pSize ) {
        size = pSize;
    }

    public void setModel( FileModel pModel ) {
        model = pModel;
    }

    public void setTitle( String pTitle ) {
        title = pTitle;
    }

    public void setValid( boolean pValid ) {
        valid = pValid;
    }

    public void setDigest(byte[] pDigest) {
        digest = pDigest;
    }

    public void setPageCount(int pPageCount) {
        pageCount = pPageCount;
    }

    public void setFileVersion(String version) {
        fileVersion = version;
    }

    public boolean isValid() {
            return valid;
    }

    public int getPageCount() {
            return pageCount;
    }

    public void setDataLength(int pDataLen) {
        dataLength = pDataLen;
    }

    public int getDataLength() {
            return dataLength;
    }

    public FileModel getModel() {
            return model;
    }

    public FileHeader()
    {
        // The defaults mark a header that has not been read: valid stays false until setValid, and
        // the model is the undefined one, so isNbpFile reports false.
        fileVersion = "x-x";
        model		= FileModel.CTE_ARQUIVO_MODELO_INDEFINIDO;
        // An MD5 digest is 16 bytes long, so a buffer of that size exists before a real header
        // digest is stored with setDigest.
        digest		= new byte[16];
        size		= 0;
        valid		= false;
        title		= "";
    }

    public void setTag(String pTag) {
        tag = pTag;
    }

    public String getFileName() {
            return fileName;
    }

    public void setFileName(String pFileName) {
        fileName = pFileName;
    }

    public void setDst(boolean pDst) {
        dst = pDst;
    }

    public void setYear(int pYear) {
        year = pYear;
    }

    public int getDateTime() {
            return dateTime;
    }

    public void setDateTime(int pDateTime) {
        dateTime = pDateTime;
    }

    public void setCode(short pCode) {
        code = pCode;
    }

    /**
     * A code of 0 means the road book has no password.
     */
    public boolean isPasswordRequired() {
            return code != 0;
    }

    /**
     * The short code is widened to int with its sign, so a negative stored code comes back
     * negative rather than above 32767.
     */
    public int getPassword() {
            return code;
    }

    public void setFileId(byte[] pFileId) {
        fileId = pFileId;
    }
}
