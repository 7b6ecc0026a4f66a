/*
 * Parses a multipart/form-data servlet request body line by line, putting plain form fields into a
 * map and writing file parts to disk under a fixed directory. The constructor checks the declared
 * length and opens the stream, and parseRequest must then be called before getWebVars and
 * getResult reflect the body. parseRequest skips to the first boundary, then processParts reads
 * each part's Content-Disposition header and hands the part to storeVariable or storeFile, each of
 * which consumes input through the next boundary line. The inner reader and storeFile both add to
 * the shared bytesTotal and throw once it passes MAX_SIZE, which parseRequest reports as TOOBIG.
 */
package util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

public class FileUpload {

	private static final int BUFFER_SIZE = 8192;
	
	private HttpServletRequest request;
	private ServletInputStream in;
	private MultipartStreamReader msr;
	private String boundary;
	private String fileSeparator;
	private HashMap webVars;
	/**
	 * Empty means no failure has been recorded; each failure path overwrites it with one of the
	 * listed codes.
	 */
	private String result = ""; // "", TOOBIG, EXCEPT, NOTMULTI, PARSEERROR
	private String saveDirectory = "c:\\upload\\";

	private int MAX_SIZE = 1048576;
	private long bytesTotal = 0;
	
	public FileUpload( HttpServletRequest request ) {
		this.request = request;
		int contentLength = request.getContentLength();
		// The declared length is checked here, and the bytes read are counted against the same limit
		// for a body sent without one; on TOOBIG here the stream, reader and map stay null, so
		// getWebVars returns null.
		if( contentLength > MAX_SIZE ) {
			setResult( "TOOBIG" );
			System.out.println( "FUP: TOOBIG" );
			return;
		}

		try {
			in = request.getInputStream();
			msr = new MultipartStreamReader();
			fileSeparator = System.getProperty( "file.separator" );
			webVars = new HashMap();
		} catch ( Exception e ) {
			result = "EXCEPT";
			System.out.println( "FUP: UNKNOWN EXCEPTION: " + e );
		}
	}
	
	public HashMap getWebVars() {
		return webVars;
	}

	public String getResult() {
		return result;
	}

	public void setResult( String r ) {
		result = r;
	}

	public void parseRequest() {
		String contentType = request.getContentType();
		System.out.println( "Parsing request" );
		if( contentType == null || !contentType.startsWith( "multipart/form-data" )) {
				setResult( "NOTMULTI" );
				return;
		}
	
		boundary = getBoundary( contentType );	
		System.out.println( "FUP first boundary: " + boundary );
		try {
			findNextBoundary();
			processParts();
		} catch( Exception e ) {
			// Comparing bytesTotal with MAX_SIZE separates a size overflow from any other failure,
			// such as a malformed header line, which becomes PARSEERROR.
			setResult( bytesTotal > MAX_SIZE ? "TOOBIG" : "PARSEERROR" );
		}
	}

	private void processParts() throws Exception { 
		ContentDisposition cd = getDisposition();
		System.out.println( "Processing parts" );
		// An empty name ends the loop: getDisposition returns one at end of stream, on a blank
		// line before any header, or when the header has no name=" parameter.
		while( !cd.getName().equals( "" )) {
			if( cd.getFilename().equals( "" )) {
				storeVariable(cd.getName());
			} else {
				storeFile( cd );
			}
			cd = getDisposition();
		}
	}

	private void storeVariable( String webVarName ) throws IOException {
		findEmptyLine();
		System.out.println( "Putting WebVar: " + webVarName );
		// Only the first value line is stored; findNextBoundary then discards any further lines up
		// to the boundary.
		webVars.put( webVarName, msr.readLine() );
		findNextBoundary();
	}

	private void storeFile( ContentDisposition cd ) throws IOException {
		FileOutputStream fos = null;
		try {
			File f = new File(saveDirectory + cd.getFilename());
			fos = new FileOutputStream( f );
			System.out.println( "Uploading to file: "  + f.getAbsolutePath() );
			findEmptyLine();
			int bytesRead = 0;
			boolean rnAddFlag = false;
			byte[] byteBuf = new byte[BUFFER_SIZE];
			// readLine stops at a newline or a full buffer, so a line over 8192 bytes arrives in
			// chunks and only its last chunk ends in CRLF.
			while (( bytesRead = in.readLine( byteBuf, 0, byteBuf.length)) != -1 ) {
				if(( bytesTotal += bytesRead ) > MAX_SIZE ) {
					throw new IOException( "TOOBIG" );
				}

				// stop at the closing boundary
				if( byteBuf[0] == '-' && byteBuf[1] == '-' && bytesRead < 500 ) {
					// ISO8859_1 maps each byte to one char, so startsWith compares the boundary
					// byte for byte; returning here leaves the boundary line consumed for the next
					// getDisposition.
					String epilogue = new String( byteBuf, 0, bytesRead, "ISO8859_1");
					if( epilogue.startsWith( boundary )) {
						return;
					}
				}

				// the line break before the boundary belongs to the boundary, so it is written only when more data follows
				if( rnAddFlag ) {
					fos.write( '\r' );
					fos.write( '\n' );
					rnAddFlag = false;
				}

				// For example the 5 bytes "abc\r\n" write "abc" and set the flag; the CRLF is
				// written only if a data line follows.
				if( bytesRead >= 2 && byteBuf[bytesRead-2] == '\r' && byteBuf[bytesRead-1] == '\n' ) {
					bytesRead -= 2;
					rnAddFlag = true;
				}

				System.out.println( "Writing to file: " + fos.toString() );
				fos.write( byteBuf, 0, bytesRead );
			}

		} finally {
			if( fos != null ) {
				fos.close();
			}
		}
	}

	private String getBoundary( String contentType ) {
		String b = "boundary=";
		// For "multipart/form-data; boundary=XyZ" this returns "--XyZ", the prefix every delimiter
		// line starts with.
		int start = contentType.indexOf( b ) + b.length();
		b = "--" + contentType.substring( start );
		return b;
	}

	private void findNextBoundary() throws IOException {
		String nextLine = msr.readLine();
		System.out.println( "Looking for boundar..." );
		// The closing delimiter "--XyZ--" also matches startsWith, and end of stream ends the
		// search too.
		while( nextLine != null ) {
			if( nextLine.startsWith( boundary )) {
				break;
			}
			nextLine = msr.readLine();
		}
		System.out.println( "Last boundary: " + nextLine );
	}

	private ContentDisposition getDisposition() throws Exception {
		// Lines are skipped until a Content-Disposition header or the blank line ending the part
		// headers.
		String disposition = msr.readLine();
		while( disposition != null ) {
			if( disposition.equals( "" ) 
				|| disposition.toLowerCase().startsWith( "content-disposition:" )) {
				break;
			}
			 disposition = msr.readLine();
		}
		
		ContentDisposition ret = new ContentDisposition();
		if( disposition != null
			&& disposition.toLowerCase().startsWith( "content-disposition:" )) {
			ret.setName( getDispositionName( disposition ));
			ret.setFilename( getDispositionFilename( disposition ));
		}
		return ret;
	}

	private String getDispositionName( String disposition ) {
		String name = "name=\"";
		int start = disposition.toLowerCase().indexOf( name );
		if( start == -1 )
			return "";
			
		start += name.length();
		// For `form-data; name="user"` the text between the quotes, "user", is returned.
		String dname = disposition.substring( start, disposition.indexOf( "\"", start+1 ));
		System.out.println( "Found disposition: " + dname );
		return dname;
	}

	private String getDispositionFilename( String disposition ) {
		System.out.println( "Line: " + disposition );
		String fn = "filename=\"";
		int start = disposition.toLowerCase().indexOf( fn );
		if( start == -1 )
			return "";
			
		start += fn.length();
		String filename = disposition.substring( start, disposition.indexOf( "\"", start ));
		// keep only the last path element, whichever separator the client used
		int fileSeparatorInd = Math.max( filename.lastIndexOf( fileSeparator ),
				Math.max( filename.lastIndexOf( '/' ), filename.lastIndexOf( '\\' )));
		// lastIndexOf gives -1 when no separator is present, so +1 keeps the whole name;
		// "C:\docs\a.txt" becomes "a.txt".
		filename = filename.substring( fileSeparatorInd + 1 );
		System.out.println( "File name to upload: " + filename );
		return filename;
	}

	private void findEmptyLine() throws IOException {
		String el = msr.readLine();
		while( el != null ) {
			if( el.equals( "" )) {
				break;
			}
			el = msr.readLine();
		}
	}

	class MultipartStreamReader {
		/**
		 * Returns one line as ISO-8859-1 text without its trailing CRLF, or null at end of stream,
		 * counting each byte read against MAX_SIZE.
		 */
		public String readLine() throws IOException {
			String line = "";
			byte[] buffer = new byte[BUFFER_SIZE];
			int length = in.readLine( buffer, 0, BUFFER_SIZE );

			if( length == -1 ) {
				return null;
			}
			if(( bytesTotal += length ) > MAX_SIZE ) {
				throw new IOException( "TOOBIG" );
			}

			line = new String( buffer, 0, length, "ISO8859_1");

            if (line.endsWith("\r\n")) {
                line = line.substring(0, line.length() - 2);
			}
			return line;
		}
	}

	/**
	 * Empty strings mean the parameter was absent; processParts treats an empty filename as a form
	 * field and an empty name as the end.
	 */
	class ContentDisposition {
		private String name = "";
		private String filename = "";

		String getName() {
			return name;
		}

		void setName( String s ) {
			name = s;
		}

		String getFilename() {
			return filename;
		}

		void setFilename( String s ) {
			filename = s;
		}
	}
}
