/*
 * String helpers for paths that split on "/" and ".", plus file copy, recursive delete, counting
 * and listing files by extension, and directory creation. The name helpers build on fileName, and
 * parentDir and withSuffix keep the trailing slash of the folder part.
 */
package br.com.talverel.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils
{
	
	static public String baseName ( String file )
    {
		String name = fileName( file );

    	// Keeps the text before the first dot of the last segment: "d/b.tar.gz" gives "b", and
    	// ".hidden" gives "".
    	String parts[] = name.split( "\\." );
    	
    	return parts[0];
    }
    
	static public String fileName ( String file )
    {
		String ret = file;
	
		// The last "/" segment is the name: "/x/y.txt" gives "y.txt". A trailing empty segment is
		// dropped by split, so "/x/y/" gives "y".
		String parts[] = file.split( "/" );
		
		ret = parts[ parts.length - 1 ];
		
        return ret;    		
    }
	
	public static String extensionOf(String file)
	{
		String ret = ".x-x";
		
        int index = file.lastIndexOf('.');
        // The dot itself is kept, so "a.txt" gives ".txt". With no dot, or with a dot only at
        // index 0, the marker ".x-x" is returned.
        if( index  > 0)
            ret = file.substring(index);
        
        return ret;
	}
	
	public static String parentDir(String file)
	{
	    String name = fileName(file);
	    int idx = file.lastIndexOf(name);
	    // Cuts out the last occurrence of the name and keeps the slash before it: "/s/Totem/a.txt"
	    // gives "/s/Totem/".
	    String parent = file.substring(0, idx) + file.substring(idx + name.length()); // para retirar o nome do arquivo

	    return parent;		
	}

	public static String nameWithoutExtension(String file)
	{
		String ret = fileName(file);
		
		// Cuts at the last dot, so "b.tar.gz" gives "b.tar", unlike baseName, which gives "b".
		int pos = ret.lastIndexOf(".");
		if(pos >= 0)
			ret = ret.substring(0, pos);

		return ret;
	}

	public static String withSuffix(String file, String suffix)
	{
		// Example: "/d/a.b.txt" with "_x" gives "/d/a_x", since baseName stops at the first dot.
		return parentDir(file) + baseName(file) + suffix;
	}

	// -----------------------------------------------
	public static void copyFile( File src, File dst) throws IOException 
	{
		InputStream  in  = new FileInputStream ( src );
		try
		{
			// The destination is truncated or created; an IOException from either stream reaches
			// the caller, and the finally blocks close both streams.
			OutputStream out = new FileOutputStream( dst );
			try
			{
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) 
				{
					out.write(buf, 0, len);
				}
			}
			finally
			{
				out.close();
			}
		}
		finally
		{
			in.close();
		}
	}

	// -----------------------------------------------
	public static boolean deleteRecursively(File dir)
	{
		if ( dir.exists() )
		{
			File[] files = dir.listFiles();
			if ( files != null )
			{
				for( int i=0; i< files.length; i++ )
				{
					if( files[i].isDirectory() )
					{
						// Children are removed first, because a directory must be empty before
						// delete succeeds on it.
						deleteRecursively( files[i] );
					}
					else
					{
						files[i].delete();
					}
				}
			}
		}
		
		// Only the result of deleting dir itself is returned; failures on children are not
		// reported.
		return( dir.delete() );
	}

	// -----------------------------------------------
	public static int countFilesWithExtension( String path, String extension )
	{
		int ret = 0;
		
		String ext = extension.toLowerCase();
		
		// Non-recursive and case-insensitive; folders are skipped, and an unlistable path counts
		// as 0.
		File[] lista = new File( path ).listFiles();
		if (lista != null) 
		{
			int count = 0;
			for( int i=0; i < lista.length; i++ ) 
			{
				if( lista[i].isDirectory() ) 
				{
					continue;
				}

				String name = lista[i].getName().toLowerCase();
				if( name.endsWith( ext ) == false )
				{
					continue;
				}
					
				count++;
			}
			
			ret = count;
		}
		
		return(ret);
	}

	// -----------------------------------------------
	public static File[] listFilesWithExtension( String path, final String extension )
	{
		return new File( path ).listFiles( new FilenameFilter() 
		{	
			@Override
			public boolean accept( File dir, String name ) 
			{
				// Unlike the count above, this match is case-sensitive, includes folders whose
				// names match, and gives null for an unlistable path.
				return name.endsWith( extension );
			}
		} );
	}

	// ------------------------------------------------------------------------------------------------------------
	public static void createDirectory ( String dirPath )
	{
		File dir = new File ( dirPath );
		if(dir.exists() == false)
			dir.mkdirs();
	}

}
