/*
 * Holds one downloadable entry from the server menu: name, URL, byte size, optional MD5 and a
 * download state that can change. The index is the entry's position in the parsed menu array and
 * is used to find it again after filtering.
 */
package br.com.talverel.wifi2;

public class FileItem {

    private String name;
    private String url;
    private long size;
    private String md5;
    private int index;

    /**
     * The only field with a setter, changed as a download progresses.
     */
    private DownloadState state;

    public FileItem() {
    }

    public FileItem(String name, String url, long size, String md5, DownloadState state, int index) {
        super();
        this.name = name;
        this.url = url;
        this.size = size;
        this.md5 = md5;
        this.state = state;
        this.index = index;
    }

    public int getIndex() { return index; }

    public void setState(DownloadState value) {
        state = value;
    }

    public DownloadState getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public long getSize() {
        return size;
    }

    public String getName() {
        return name;
    }
}
