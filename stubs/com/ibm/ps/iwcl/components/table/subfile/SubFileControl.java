// Stand-in for the subfile control of IBM's web-interaction runtime, which can't be had here. No
// action of this application registers a subfile, so nothing reaches these methods.
package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.AS400;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class SubFileControl {

    public static void handleSubmit(HttpServletRequest request, ArrayList subfileIDs, Vector pageNames, Vector fieldNames) {
    }

    public static void handleTermConnection(HttpServletRequest request, String fieldName, AS400 as400) {
    }

    public static void initSubfileControl(HttpServletRequest request, String fieldName) {
    }
}
