// Stand-in for the program call of IBM's web-interaction runtime, which can't be had here. It runs
// the programs of the stand-in host in host.StandInHost instead of calling an IBM i.
package com.ibm.iseries.webint;

import com.ibm.as400.access.AS400;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

import host.StandInHost;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionServlet;

public class WebIntProgramCall {

    /** The session attribute that holds the session's AS400 object. */
    public static final String AS400_KEY = "wdt400.as400";

    private final HttpSession session;
    private WebIntRuntimeSupport runtimeSupport;
    private String programName;
    private ProgramCallRecord dataBean;

    public WebIntProgramCall(HttpSession session, HttpServletRequest request, HttpServletResponse response,
            ActionServlet servlet, Action action, String pcmlName) {
        this.session = session;
    }

    public void setRuntimeSupport(WebIntRuntimeSupport runtimeSupport) {
        this.runtimeSupport = runtimeSupport;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setDataBean(ProgramCallRecord dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * One AS400 object per session. The stand-in host needs no connection, so it is never
     * connected.
     */
    public AS400 getAS400Object() throws WebIntRuntimeException {
        synchronized (session) {
            AS400 as400 = (AS400)session.getAttribute(AS400_KEY);
            if (as400 == null) {
                as400 = new AS400();
                session.setAttribute(AS400_KEY, as400);
            }
            return as400;
        }
    }

    public void execute() throws WebIntRuntimeException {
        if (!StandInHost.call(programName, dataBean)) {
            WebIntRuntimeException we = new WebIntRuntimeException("Host program " + programName + " was not found.");
            we.setErrorCode("PGM_NOT_FOUND '" + programName + "'");
            throw we;
        }
    }
}
