<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.iseries.webint.WebIntRuntimeSupport" %>
<%@ include file="/WEB-INF/page.jspf" %>
<% WebIntRuntimeSupport support = WebIntRuntimeSupport.getInstance(session, false); %>
<html>
<head><title>Error</title></head>
<body>
<h1>The request could not be completed</h1>
<% if (support != null && support.getErrorCode() != null) { %>
<p>Error code: <span id="code"><%= escape(support.getErrorCode()) %></span></p>
<p>Error: <span id="error"><%= escape(support.getErrorMessage()) %></span></p>
<% } %>
<p><a href="<%= request.getContextPath() %>/profile/register.jsp">Back to registration</a></p>
</body>
</html>
