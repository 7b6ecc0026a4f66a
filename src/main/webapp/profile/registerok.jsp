<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.iseries.webint.WebIntPageViewData" %>
<%@ include file="/WEB-INF/page.jspf" %>
<% ISeriesActionFormInterface pageForm = WebIntPageViewData.getPageForm(session, "profile/registerok"); %>
<html>
<head><title>Registered</title></head>
<body>
<h1>Registered</h1>
<table>
<% for (String[] field : PERSON_FIELDS) {
       if (!field[0].equals("i_PPWD")) { %>
  <tr><th><%= field[1] %></th><td id="<%= field[0] %>"><%= value(pageForm, field[0]) %></td></tr>
<%     }
   } %>
</table>
<p><a href="register.jsp">Register another person</a></p>
</body>
</html>
