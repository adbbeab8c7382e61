/*
 * Public, mutable settings that FileDialog reads when it shows and lists folders.
 */
package br.com.talverel.appTotemBase.filepicker;

public class FileDialogOptions
{
    public int mode;
    public boolean enforceTotemFolder = false;
    public boolean selectDirectories;
    public String startPath;
    public String[] extensions;

    public FileDialogOptions()
    {
    }
};
