// Stand-in for the runtime support of IBM's web-interaction runtime, which can't be had here.
package com.ibm.iseries.webint;

import com.ibm.as400.access.AS400;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * One per session: keeps the details of the current request and the error that the error page
 * shows.
 */
public class WebIntRuntimeSupport {

    private static final String KEY = "WebIntRuntimeSupport";

    private final Map<String, Object> details = new LinkedHashMap<String, Object>();
    private final List<String> trace = new ArrayList<String>();
    private String errorCode;
    private String errorMessage;

    public static synchronized WebIntRuntimeSupport getInstance(HttpSession session, boolean create) {
        WebIntRuntimeSupport support = (WebIntRuntimeSupport)session.getAttribute(KEY);
        if (support == null && create) {
            support = new WebIntRuntimeSupport();
            session.setAttribute(KEY, support);
        }
        return support;
    }

    /**
     * Drops the session's AS400 object, disconnecting it first.
     */
    public static void termConnection(HttpSession session) {
        AS400 as400 = (AS400)session.getAttribute(WebIntProgramCall.AS400_KEY);
        if (as400 != null) {
            as400.disconnectAllServices();
            session.removeAttribute(WebIntProgramCall.AS400_KEY);
        }
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void clearError() {
        errorCode = null;
        errorMessage = null;
    }

    public void resetTrace() {
        trace.clear();
    }

    public void handleException(Throwable t) {
        String code = t instanceof WebIntRuntimeException ? ((WebIntRuntimeException)t).getErrorCode() : null;
        record(code != null ? code : "UNKNOWN_ERROR", String.valueOf(t.getMessage()), t);
    }

    public void logMessage(String msgId, String[] vars, Throwable t) {
        String text = msgId + " " + Arrays.toString(vars);
        record(msgId, t != null ? text + ": " + t : text, t);
    }

    public void printRequestDetailsToConsole() {
        System.out.println("Request details " + details + " trace " + trace);
    }

    private void record(String code, String message, Throwable t) {
        errorCode = code;
        errorMessage = message;
        trace.add(code + ": " + message);
        System.err.println("Web interaction error " + code + ": " + message);
        if (t != null) {
            t.printStackTrace();
        }
    }

    public void setLocale(Locale locale) { details.put("locale", locale); }
    public void setCleanupPgmName(String name) { details.put("cleanupPgmName", name); }
    public void setCleanupSrvpgmName(String name) { details.put("cleanupSrvpgmName", name); }
    public void setCleanupEntryPointName(String name) { details.put("cleanupEntryPointName", name); }
    public void setPrjName(String name) { details.put("prjName", name); }
    public void setTraceOn(boolean on) { details.put("traceOn", Boolean.valueOf(on)); }
    public void setWitName(String name) { details.put("witName", name); }
    public void setPgmName(String name) { details.put("pgmName", name); }
    public void setInputData(String data) { details.put("inputData", data); }
    public void setOutputData(String data) { details.put("outputData", data); }
    public void setInputPage(String page) { details.put("inputPage", page); }
    public void setOutputPage(String page) { details.put("outputPage", page); }
    public void setErrorPage(String page) { details.put("errorPage", page); }
    public void setContextRoot(String root) { details.put("contextRoot", root); }
    public void setSubfileName(String names) { details.put("subfileName", names); }
    public void setJobNumber(String number) { details.put("jobNumber", number); }
    public void setInvalidateSession(String flag) { details.put("invalidateSession", flag); }
}
