<%@ page contentType="text/html; charset=UTF-8" import="util.FileUpload" %>
<%@ include file="/WEB-INF/page.jspf" %>
<%
    // Example caller of FileUpload: it saves the file parts under its own saveDirectory.
    String result = null;
    java.util.HashMap webVars = null;
    if (request.getMethod().equals("POST")) {
        FileUpload upload = new FileUpload(request);
        if (upload.getResult().equals("")) {
            upload.parseRequest();
        }
        result = upload.getResult();
        webVars = upload.getWebVars();
    }
%>
<html>
<head><title>Upload</title></head>
<body>
<h1>Upload a file</h1>
<form method="post" action="upload.jsp" enctype="multipart/form-data">
  <p><label for="comment">Comment</label> <input type="text" id="comment" name="comment"></p>
  <p><label for="file">File</label> <input type="file" id="file" name="file"></p>
  <p><input type="submit" value="Upload"></p>
</form>
<% if (result != null) { %>
<p>Result: <span id="result"><%= escape(result) %></span></p>
<p>Fields: <span id="webVars"><%= escape(String.valueOf(webVars)) %></span></p>
<% } %>
</body>
</html>
