// Stand-in for the sign-on prompt of IBM's web-interaction runtime, which can't be had here.
package com.ibm.iseries.webint;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The stand-in host needs no sign-on, so there is never a prompt to show.
 */
public class WebIntSignonPrompt {

    public static WebIntSignonPrompt getInstance(HttpSession session, Action action) {
        return new WebIntSignonPrompt();
    }

    public ActionForward processSignonPromptFromAction(ActionMapping mapping, HttpServletRequest request) {
        return null;
    }
}
