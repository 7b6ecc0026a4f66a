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

    static final String BOUNDARY = "----teldirTestBoundary";

    static byte[] multipart(String fileName, byte[] content) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"comment\"\r\n\r\nhello\r\n"
                + "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                + "\"\r\nContent-Type: text/plain\r\n\r\n").getBytes("ISO-8859-1"));
        body.write(content);
        body.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("ISO-8859-1"));
        return body.toByteArray();
    }

    @Test
    public void fieldsGoToWebVarsAndTheFileIsSavedAsSent() throws Exception {
        String name = "upload-test-" + System.nanoTime() + ".txt";
        File saved = new File("c:\\upload\\" + name);
        byte[] content = "a\nb\n".getBytes("ISO-8859-1");
        try {
            String page = send("/upload.jsp", "multipart/form-data; boundary=" + BOUNDARY, multipart(name, content));
            assertTrue(page, page.contains("<span id=\"result\"></span>"));
            assertTrue(page, page.contains("comment=hello"));
            assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
        } finally {
            saved.delete();
        }
    }

    @Test
    public void aBodyOverOneMebibyteIsTooBig() throws Exception {
        String page = send("/upload.jsp", "multipart/form-data; boundary=" + BOUNDARY,
                multipart("big.txt", new byte[1048577]));
        assertTrue(page, page.contains("<span id=\"result\">TOOBIG</span>"));
    }

    @Test
    public void aUrlencodedPostIsNotMultipart() throws Exception {
        String page = send("/upload.jsp", "application/x-www-form-urlencoded", "comment=hello".getBytes("UTF-8"));
        assertTrue(page, page.contains("<span id=\"result\">NOTMULTI</span>"));
    }
}
