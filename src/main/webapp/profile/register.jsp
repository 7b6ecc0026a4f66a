<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.iseries.webint.WebIntPageViewData" %>
<%@ include file="/WEB-INF/page.jspf" %>
<%
    String[] titles = { "Mr.", "Ms.", "Mrs.", "Dr." };
    String[] types = { "Employee", "Contractor" };
    // The lists post their option indices; RegisterAction turns them back into these texts.
    session.setAttribute("_vi_title", titles);
    session.setAttribute("_vi_PTYPE", types);
    ISeriesActionFormInterface pageForm = WebIntPageViewData.getPageForm(session, "profile/register");
%>
<html>
<head><title>Register</title></head>
<body>
<h1>Register in the telephone directory</h1>
<p id="message"><%= value(pageForm, "message") %></p>
<form method="post" action="<%= request.getContextPath() %>/register.do">
<table>
<% for (String[] field : PERSON_FIELDS) {
       String name = field[0]; %>
  <tr><td><label for="<%= name %>"><%= field[1] %></label></td><td>
<%     if (name.equals("i_title") || name.equals("i_PTYPE")) {
           String[] options = name.equals("i_title") ? titles : types; %>
    <select id="<%= name %>" name="<%= name %>">
<%         for (int i = 0; i < options.length; i++) { %>
      <option value="<%= i %>"<%= options[i].equals(value(pageForm, name)) ? " selected" : "" %>><%= options[i] %></option>
<%         } %>
    </select>
<%     } else if (name.equals("i_isManager")) { %>
    <input type="checkbox" id="i_isManager" name="i_isManager" value="Y"<%= value(pageForm, name).equals("Y") ? " checked" : "" %>>
<%     } else if (name.equals("i_PPWD")) { %>
    <input type="password" id="i_PPWD" name="i_PPWD">
<%     } else { %>
    <input type="text" id="<%= name %>" name="<%= name %>" value="<%= value(pageForm, name) %>">
<%     } %>
  </td></tr>
<% } %>
</table>
<input type="submit" name="submit" value="Register">
</form>
</body>
</html>
