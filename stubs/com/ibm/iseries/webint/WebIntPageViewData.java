// Stand-in for the page view data of IBM's web-interaction runtime, which can't be had here.
package com.ibm.iseries.webint;

import javax.servlet.http.HttpSession;

/**
 * Keeps in the session the form that each page shows.
 */
public class WebIntPageViewData {

    private static final String KEY = "wdt.pageform.";

    public static void savePageForm(HttpSession session, String page, ISeriesActionFormInterface form) {
        session.setAttribute(KEY + page, form);
    }

    public static ISeriesActionFormInterface getPageForm(HttpSession session, String page) {
        return (ISeriesActionFormInterface)session.getAttribute(KEY + page);
    }
}
