package util;

import static actions.RegisterIT.send;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * FileUpload through its example page in the webapp that the build starts.
 */
public class FileUploadIT {

    /**
     * The body has a comment field, the file part and a field after the file, closed by the final
     * delimiter. Each delimiter is "--" plus the boundary, so "----teldirTestBoundary" yields a
     * line of six dashes followed by the name.
     */
    static byte[] multipart(String boundary, String fileName, byte[] content) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"comment\"\r\n\r\nhello\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                + "\"\r\nContent-Type: text/plain\r\n\r\n").getBytes("ISO-8859-1"));
        // The content is written raw. The CRLF written before the next delimiter belongs to that
        // delimiter, not to the file.
        body.write(content);
        body.write(("\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"after\"\r\n\r\nfile\r\n"
                + "--" + boundary + "--\r\n").getBytes("ISO-8859-1"));
        return body.toByteArray();
    }

    @Test
    public void fieldsGoToWebVarsAndTheFileIsSavedAsSent() throws Exception {
        // a boundary parameter may or may not begin with dashes of its own
        for (String boundary : new String[] {"----teldirTestBoundary", "teldirTestBoundary"}) {
            // A nanoTime name keeps each run and boundary from finding a file left by an earlier
            // one.
            String name = "upload-test-" + System.nanoTime() + ".txt";
            // The test reads the saved file from this path, so the page must save it there on the
            // machine that runs the test.
            File saved = new File("c:\\upload\\" + name);
            byte[] content = "a\nb\n".getBytes("ISO-8859-1");
            try {
                String page = send("/upload.jsp", "multipart/form-data; boundary=" + boundary,
                        multipart(boundary, name, content));
                // An empty result span marks a successful upload.
                assertTrue(page, page.contains("<span id=\"result\"></span>"));
                assertTrue(page, page.contains("comment=hello"));
                assertTrue(page, page.contains("after=file"));
                assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
            } finally {
                saved.delete();
            }
        }
    }

    @Test
    public void aBodyOverOneMebibyteIsTooBigAlsoWithNoDeclaredLength() throws Exception {
        try {
            for (boolean chunked : new boolean[] {false, true}) {
                String page = send("/upload.jsp", "multipart/form-data; boundary=b",
                        multipart("b", "big.txt", new byte[1048577]), chunked);
                assertTrue(page, page.contains("<span id=\"result\">TOOBIG</span>"));
            }
        } finally {
            // Removes the file in case the page saved it despite the size.
            new File("c:\\upload\\big.txt").delete();
        }
    }

    @Test
    public void aUrlencodedPostIsNotMultipart() throws Exception {
        String page = send("/upload.jsp", "application/x-www-form-urlencoded", "comment=hello".getBytes("UTF-8"));
        assertTrue(page, page.contains("<span id=\"result\">NOTMULTI</span>"));
    }
}
