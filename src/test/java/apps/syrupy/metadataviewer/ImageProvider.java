/*
 * Serves files as content URIs for the tests and Start: uriFor puts a file's absolute path in the
 * URI path, query reads that path back to report name and size, and openFile opens the same file
 * read-only.
 */
package apps.syrupy.metadataviewer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * A gallery's provider for the start and the tests: content://images/&lt;file path&gt; answers with
 * the file's display name and size, no DATA path, and the file's bytes.
 */
public class ImageProvider extends ContentProvider
{
    static final String AUTHORITY = "images";

    static Uri uriFor(File file)
    {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).path(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate()
    {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        // For a document URI the path carries the document id, so getName still yields the last
        // segment of the file's path.
        File file = new File(uri.getPath());
        // A null projection gives the two OpenableColumns; any other requested column, such as
        // DATA, stays null in the row.
        String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        Object[] row = new Object[columns.length];
        // A missing file still yields one row, with size 0 from File.length.
        for (int i = 0; i < columns.length; i++)
        {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i]))
                row[i] = file.getName();
            else if (OpenableColumns.SIZE.equals(columns[i]))
                row[i] = file.length();
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
    {
        // The mode is ignored and the file is always opened read-only; a missing file throws
        // FileNotFoundException, which the tests use as an unreadable image.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri)
    {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }
}
