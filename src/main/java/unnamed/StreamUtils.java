package unnamed;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * This class contains static helper methods to ease dealing with any kind
 * of stream (e.g. an <tt>InputStream</tt>).
 */
final class StreamUtils {

	/**
	 * Uses DatabaseHelper's simple name, so log lines from here appear under that tag.
	 */
	private static final String TAG = DatabaseHelper.class.getSimpleName();

	/**
	 * Splits a string (examined to be a SQL script) into statements by
	 * the semicolon delimiter (;).
	 * 
	 * @precondition the script's statement will be delimited by a single semicolon
	 * @postcondition the statements have then been split by the delimiter, semicolon
	 * 
	 * @param text
	 *            The SQL script text to process.
	 * @return The list of statements.
	 */
	public final static List<String> splitStatements(final String text) {
		List<String> statements = new ArrayList<String>();
		StringBuilder builder = new StringBuilder();
		char[] chars = text.toCharArray();
		// Toggles on every double quote; a semicolon splits only while this is false.
		boolean quote = false;
		for (int i = 0; i < text.length(); i++) {
			// allow statements with a SEMICOLON inside double quotations to still work too
			if (chars[i] == '"') {
				if (!quote)
					quote = true;
				else
					quote = false;
			}

			// An empty builder adds nothing, so "a;;b" yields "a" and "b"; "a; ;b" still yields an
			// empty string between them.
			if (chars[i] == ';' && !quote) {
				// flush the builder stream
				if (builder.length() > 0) {
					statements.add(builder.toString().trim());
					builder = new StringBuilder();
				}
			} else {
				// Semicolons that split are dropped; quote characters stay in the statement text.
				builder.append(chars[i]);
			}
		}

		// in case the statement isn't ended with a semicolon, we need
		// to check if the builder is holding a final statement and add it
		if (builder.length() > 0) {
			// we should consider the last statement either way
			statements.add(builder.toString().trim());
		}

		return statements;
	}

	/**
	 * Copies an input stream instance into the given output stream instance.
	 * 
	 * @param in
	 *            The input stream to extract all the data from.
	 * @param out
	 *            The output stream which the data shall be put into.
	 */
    public final static void copyStream(InputStream in, OutputStream out) {
    	try {
    		byte[] buf = new byte[1024];

            // Transfer bytes from in to out
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
    		// Both streams are closed here, so callers must not reuse them after a copy.
    		out.flush();
            out.close();
            in.close();
    	} catch (Throwable ex) {
    		try { out.close(); } catch (Throwable closeError) { }
    		try { in.close(); } catch (Throwable closeError) { }
    		// Rethrows the original exception, e.g. an IOException, without wrapping it.
    		throw sneakyThrow(ex);
    	}
	}

    /**
     * Opens the very first <tt>ZipEntry</tt> found within the
     * given input stream from the packaged ZIP archive.
     * 
     * @param in
     *            The bundled ZIP file input stream to extract the entry from.
     * @return The extracted entry or <code>null</code> if no entries are found.
     */
    public final static ZipInputStream openFirstZipEntry(InputStream in) {
    	try {
    		// Wraps in, so closing the returned stream also closes in.
    		ZipInputStream zipin = new ZipInputStream(in);

    		// get just the first entry
    		ZipEntry entry = zipin.getNextEntry();
    		// now handle zip entry
        	if (entry != null) {
        		Log.w(TAG, "extracting file: '" + entry.getName() + "'...");
        		// Positioned at the first entry's data; reads end at that entry's end.
        		return zipin;
        	} else {
        		return null; // no valid compressed entry found
        	}
    	} catch (Throwable ex) {
    		throw sneakyThrow(ex);
    	}
    }

    /**
     * Reads the given stream data into a string instance.
     * @param in The input stream to read textual data from.
     * @return Returns a string instance containing the stream's data.
     */
    public final static String readStreamToString(InputStream in) {
    	// "\\A" matches only at input start, so the single token is the whole stream; an empty
    	// stream makes next() throw.
    	Scanner s = new Scanner(in).useDelimiter("\\A");
    	String result = s.next(); // read and return the stream's string value
		return result;
    }

    // rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    	// The cast is erased, so any Throwable passes; the return type lets callers write "throw
    	// sneakyThrow(ex)".
    	throw (T) thrown;
    }
    
}
