<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Session not valid</title></head>
<body>
<h1>Your session is not valid or has expired</h1>
<p><a href="<%= request.getContextPath() %>/profile/register.jsp">Start the registration again</a></p>
</body>
</html>
