/*
 * Handles a registration form post: perform checks session validity, copies each submitted field
 * into a ProgramRecord_register bean, runs the host program through a WebIntProgramCall, turns the
 * bean's returned message codes into page messages, copies the bean back into a RegisterOutputForm
 * and forwards by the bean's forward value. The constructor fills two lookup tables before any
 * request: the flow table from host forward values to Struts forward names, and the message-code
 * map from codes to page, field and message properties. Calls must run as preprocessing, then
 * invokeHostProgram, then checkAndMapMessages and postprocessing, because preprocessing attaches
 * the program call command and AS400 object to the form and the later steps read them back from
 * it. The instance is shared, so the per-request request, response and data bean live in
 * ThreadLocals, while configuration fields are written by the constructor and by the lazy
 * initialize.
 */
package actions;

import beans.ProgramRecord_register;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.MessageFile;
import com.ibm.as400.access.ObjectList;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.PageAndField;
import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.iseries.webint.WebIntProgramCall;
import com.ibm.iseries.webint.WebIntRuntimeException;
import com.ibm.iseries.webint.WebIntRuntimeSupport;
import com.ibm.iseries.webint.WebIntSignonPrompt;
import com.ibm.ps.iwcl.components.table.subfile.SubFileControl;
import com.ibm.webtools.as400.GenericDebugSupport;

import forms.RegisterInputForm;
import forms.RegisterOutputForm;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionServlet;

public class RegisterAction extends Action {

    public static final String IWDT_MESSAGEKEY = "iseries.webtools.hostmessage"; // identifier for host messages in the struts message resources
    public static final String RUNTIMESUPPORT_KEY = "WebIntRuntimeSupport";
    /**
     * Forward returned from perform's catch and the target of the *OTHER flow entry; getForward
     * logs IWTF0003E when flow control lands here.
     */
    public static final String IWDT_ERRORPAGE =  "wdt_error";
    public static final String IWDT_OUTPUTPAGE = "webintResult";
    /**
     * Forward used when perform finds that the requested session id is no longer valid.
     */
    public static final String SESSIONTIMEOUT_ERRORPAGE = "session_error";
    /**
     * Fallback key in both the flow table and the message-code map, used for values that have no
     * entry of their own.
     */
    public static final String IWDT_OTHERFLOW = "*OTHER";
    /**
     * Struts message key for the global errors built in addStrutsMsg, with the host message text
     * as its one argument.
     */
    public static final String IWDT_DFT_KEY = "webint.default.msgkey";

    // Field Types
    public static final int FIELD_TYPE_STATICTEXT = 1;
    public static final int FIELD_TYPE_ENTRYFIELD = 2;
    public static final int FIELD_TYPE_SUBFILE = 3;
    public static final int FIELD_TYPE_LISTBOX = 4;
    public static final int FIELD_TYPE_COMBOBOX = 5;
    public static final int FIELD_TYPE_CHECKBOX = 6;
    public static final int FIELD_TYPE_BUTTON = 7;
    public static final int FIELD_TYPE_RADIOBUTTON = 8;
    public static final int FIELD_TYPE_RADIOBUTTON_GROUP = 9;
    /**
     * checkAndMapMessages ends each message for a field of this type with CRLF, so several
     * messages land on separate lines; a fieldType property that cannot be parsed counts as static
     * text (1).
     */
    public static final int FIELD_TYPE_MLE = 10;
    public static final int FIELD_TYPE_TABLE = 11;
    public static final int FIELD_TYPE_IMAGE = 12;
    public static final int FIELD_TYPE_IMAGEBUTTON = 13;
    public static final int FIELD_TYPE_HYPERLINK = 14;

    /**
     * Configures the action once, before any request: program and project names for the host call,
     * flow entries from host forward values to Struts forwards, message entries for USEREXISTS and
     * blank codes, and the input, output and error pages.
     */
    public RegisterAction() {

        super();

        setInteractionName("register"); // set interaction name

        // For automatic session management
        setProgramName("register");
        // Stored as _projectName and handed to every WebIntProgramCall this class constructs.
        setPcmlName("teldir"); // set java bean class name for auto-session management.
	setInvalidateSession(false);    // set invalidate session flag
        // With false, postprocessing does not release the host connection at the end of the
        // request.
        setTermConnection(false);
        // For automatic flow control management
        addFlowControlItem("REGISTEROK", "profile/registerok");
        addFlowControlItem("USEREXISTS", "profile/register");
        addFlowControlItem(IWDT_OTHERFLOW, IWDT_ERRORPAGE);

        // For automatic messaging management
        addMsgControlItem("USEREXISTS", "profile/register", "message", "msgId=TDM0001 fieldType=1 input=false");
        // An empty or blank code becomes *BLANK in msgCodeToString; msgId *NONE makes
        // checkAndMapMessages skip it, so a successful call shows no message and picks no page.
        addMsgControlItem("*BLANK", "profile/register", "message", "msgId=*NONE fieldType=1 input=false");
        
        // Also sets the path perform compares message pages against; a message page equal to
        // profile/register does not end the request early.
        setOutputPage("profile/register"); // set next page
        // The .jsp suffix means perform checks session validity before handling the post.
        setInputPage("profile/register.jsp");
 
        // Kept as _errPage and handed to the runtime support in preprocessing.
        setErrorPage("error");
    }

    /**
     * Returns the session-timeout forward, the first message page that differs from the output
     * page, or the forward chosen from the bean's forward value. Any exception inside, such as a
     * ClassCastException from the form or a NumberFormatException from the i_PEMPNBR parse, is
     * logged by handleError and answered with the wdt_error forward.
     */
    public ActionForward perform(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {

        try {

            String strReq = request.getQueryString();
            // Input pages ending in .htm or .html skip the session check below; here the input
            // page is profile/register.jsp, so the check applies.
            boolean isHTMLInputPage = _strInputPage.toLowerCase().endsWith(".htm") || _strInputPage.toLowerCase().endsWith(".html"); 
            if (isHTMLInputPage == false) {
                    // An invalid requested session id sends the user to the session-timeout page
                    // unless the query string carries _witreq=1; a request with no query string at
                    // all counts as not carrying it.
                    if (request.isRequestedSessionIdValid() == false && strReq == null) {
                            // session is no longer valid
                            return (mapping.findForward(SESSIONTIMEOUT_ERRORPAGE));
                    } else if (request.isRequestedSessionIdValid() == false && strReq != null && strReq.indexOf("_witreq=1") == -1) {
                            // session is no longer valid
                            return (mapping.findForward(SESSIONTIMEOUT_ERRORPAGE));
                    }
            }
            // Must run first: it binds this thread's request and response, creates the program
            // call command and AS400 object and attaches both to the form, where invokeHostProgram
            // and saveFormToPage read them back.
            preprocessing(request, response, form);
            HttpSession session = request.getSession();		// retrieve session object
            // The mapping must supply a RegisterInputForm; any other form type throws
            // ClassCastException, which the catch below turns into the error page.
            RegisterInputForm inputForm = (RegisterInputForm)form;            
            
            // Retrieve data passed from input page:
            
            inputForm.getValues("submit");
            inputForm.getValues("reset");
            inputForm.getValues("create_cancel");
            String[] strI_PID = inputForm.getValues("i_PID");
            String[] strI_PLAST = inputForm.getValues("i_PLAST");
            String[] strI_PFIRST = inputForm.getValues("i_PFIRST");
            String[] strI_PPWD = inputForm.getValues("i_PPWD");
            inputForm.getValues("i_PPWDCONF");
            String[] strI_PPHONE = inputForm.getValues("i_PPHONE");
            String[] strI_PEMAIL = inputForm.getValues("i_PEMAIL");
            String[] strI_isManager = inputForm.getValues("i_isManager");
            String[] strI_PIMAGE = inputForm.getValues("i_PIMAGE");
            String[] strI_title = inputForm.getValues("i_title");
            String[] strI_PJOB= inputForm.getValues("i_PJOB");
            String[] strI_PEMPNBR = inputForm.getValues("i_PEMPNBR");
            String[] strI_PFAX = inputForm.getValues("i_PFAX");
            String[] strI_PPAGER = inputForm.getValues("i_PPAGER");
            String[] strI_PSTREET = inputForm.getValues("i_PSTREET");
            String[] strI_PCITY = inputForm.getValues("i_PCITY");
            String[] strI_PPROV = inputForm.getValues("i_PPROV");
            String[] strI_PCOUNTRY  = inputForm.getValues("i_PCOUNTRY");
            String[] strI_PTYPE = inputForm.getValues("i_PTYPE");
            inputForm.getValues("managename");
            inputForm.getValues("findmanagerbutton");
            inputForm.getValues("reg_clear");
                String[] strMngrid = inputForm.getValues("mngrid");
        
            // Load the program call data bean with data received from the input page:
            
            ProgramRecord_register dataBean = new ProgramRecord_register();

            // Load the input parameters into the data bean:
            dataBean.getInfo().setPID("");
            // Each input is first reset to a default, then overwritten with the first submitted
            // value when the parameter is present; values beyond index 0 are ignored, and a
            // missing parameter leaves the default instead of null.
            if (strI_PID != null && strI_PID.length > 0 && strI_PID[0] != null) {
                dataBean.getInfo().setPID((strI_PID)[0]);
            }
            dataBean.getInfo().setPLAST("");
            if (strI_PLAST != null && strI_PLAST.length > 0 && strI_PLAST[0] != null) {
                dataBean.getInfo().setPLAST((strI_PLAST)[0]);
            }
            dataBean.getInfo().setPFIRST("");
            if (strI_PFIRST != null && strI_PFIRST.length > 0 && strI_PFIRST[0] != null) {
                dataBean.getInfo().setPFIRST((strI_PFIRST)[0]);
            }
            dataBean.getInfo().setPEMAIL("");
            if (strI_PEMAIL != null && strI_PEMAIL.length > 0 && strI_PEMAIL[0] != null) {
                dataBean.getInfo().setPEMAIL((strI_PEMAIL)[0]);
            }
            dataBean.getInfo().setPMNGR("");
            // The i_isManager parameter fills PMNGR, so the page and bean names differ here and
            // again when the value is copied back.
            if (strI_isManager != null && strI_isManager.length > 0 && strI_isManager[0] != null) {
                dataBean.getInfo().setPMNGR((strI_isManager)[0]);
            }
            
            dataBean.getInfo().setPPWD("");
            if (strI_PPWD != null && strI_PPWD.length > 0 && strI_PPWD[0] != null) {
                dataBean.getInfo().setPPWD((strI_PPWD)[0]);
            }
            dataBean.getInfo().setPIMAGE("");
            if (strI_PIMAGE != null && strI_PIMAGE.length > 0 && strI_PIMAGE[0] != null) {
                dataBean.getInfo().setPIMAGE((strI_PIMAGE)[0]);
            }   
            dataBean.getInfo().setPTITLE("");
            if (strI_title != null && strI_title.length > 0 && strI_title[0] != null) {
                // mapListOptionValues rewrites strI_title in place: if the session holds an option
                // list under _vi_title, the submitted index is replaced by the option text, e.g.
                // index "2" with stored values {"A","B","C"} becomes "C", so element 0 read next
                // is the mapped text.
                mapListOptionValues("i_title", strI_title, request);
                dataBean.getInfo().setPTITLE((strI_title)[0]);
            }
            dataBean.getInfo().setPJOB("");
            if (strI_PJOB != null && strI_PJOB.length > 0 && strI_PJOB[0] != null) {
                dataBean.getInfo().setPJOB((strI_PJOB)[0]);
            }
            // Zero rather than an empty string is the default here because PEMPNBR holds a
            // BigDecimal.
            dataBean.getInfo().setPEMPNBR(new BigDecimal("0"));
            if (strI_PEMPNBR != null && strI_PEMPNBR.length > 0 && strI_PEMPNBR[0] != null) {
                // The trimmed text goes through stripNonNumeric, which turns every character other
                // than a digit or '-' into '.', so "1,234" becomes "1.234"; text that ends up with
                // two dots, such as "1,2,3", makes the BigDecimal constructor throw
                // NumberFormatException and the request ends on the error page.
                dataBean.getInfo().setPEMPNBR(new BigDecimal(stripNonNumeric(strI_PEMPNBR[0].trim(), 6, 0, request)));
            }
            dataBean.getInfo().setPPHONE("");
            if (strI_PPHONE != null && strI_PPHONE.length > 0 && strI_PPHONE[0] != null) {
                dataBean.getInfo().setPPHONE((strI_PPHONE)[0]);
            }
            dataBean.getInfo().setPFAX("");
            if (strI_PFAX != null && strI_PFAX.length > 0 && strI_PFAX[0] != null) {
                dataBean.getInfo().setPFAX((strI_PFAX)[0]);
            } 
            dataBean.getInfo().setPPAGER("");
            if (strI_PPAGER != null && strI_PPAGER.length > 0 && strI_PPAGER[0] != null) {
                dataBean.getInfo().setPPAGER((strI_PPAGER)[0]);
            }   
            dataBean.getInfo().setPSTREET("");
            if (strI_PSTREET != null && strI_PSTREET.length > 0 && strI_PSTREET[0] != null) {
                dataBean.getInfo().setPSTREET((strI_PSTREET)[0]);
            } 
            dataBean.getInfo().setPCITY("");
            if (strI_PCITY != null && strI_PCITY.length > 0 && strI_PCITY[0] != null) {
                dataBean.getInfo().setPCITY((strI_PCITY)[0]);
            } 
            dataBean.getInfo().setPPROV("");
            if (strI_PPROV != null && strI_PPROV.length > 0 && strI_PPROV[0] != null) {
                dataBean.getInfo().setPPROV((strI_PPROV)[0]);
            } 
            dataBean.getInfo().setPCOUNTRY("");
            if (strI_PCOUNTRY != null && strI_PCOUNTRY.length > 0 && strI_PCOUNTRY[0] != null) {
                dataBean.getInfo().setPCOUNTRY((strI_PCOUNTRY)[0]);
            } 
            dataBean.getInfo().setPTYPE("");
            if (strI_PTYPE != null && strI_PTYPE.length > 0 && strI_PTYPE[0] != null) {
                // Same index-to-text mapping as i_title, using the session attribute _vi_PTYPE.
                mapListOptionValues("i_PTYPE", strI_PTYPE, request);
                dataBean.getInfo().setPTYPE((strI_PTYPE)[0]);
            }
            
                dataBean.getInfo().setPMNGRID("");
            // PMNGRID is loaded from the mngrid parameter rather than an i_ name, and is written
            // back under mngrid below.
            if (strMngrid != null && strMngrid.length > 0 && strMngrid[0] != null) {
                dataBean.getInfo().setPMNGRID((strMngrid)[0]);
            }
            
                // Stores a copy of the entered values as the profile/register page form, so that
                // page can show them again when the host answers USEREXISTS and the flow returns
                // there.
                saveFormToPage(session, inputForm, "profile/register");

            // Receives the host's output fields and, through checkAndMapMessages, any output-side
            // messages (input=false) such as the USEREXISTS text.
            RegisterOutputForm resultsForm = new RegisterOutputForm();
            // Call the program we wish to process
            invokeHostProgram(request, dataBean, form, resultsForm);
            // process any returned info (error messages, conf, etc.)

            Object msgCodeObj = dataBean.getMessage();

            // Check the message code 
            String msgPage = checkAndMapMessages(msgCodeObj, request, form, resultsForm); 

            // Decide where to go next (what page to show)
            // note: return to input page
            if (msgPage != null && msgPage.compareTo(getOutputPage()) != 0) {
                    // Reached when a mapped message names a page other than profile/register;
                    // USEREXISTS maps to profile/register itself, so it falls through to the
                    // flow-control forward, which also sends USEREXISTS back to profile/register.
                    // postprocessing still runs so the runtime support gets the output data before
                    // leaving.
                    postprocessing(request, form, resultsForm);
                    // go to the error page
                    return (mapping.findForward(msgPage));             
            }

            // Put return values into array and update Struts form bean
            String[] strOut = new String[1];
            // Each field loaded above is copied back as a one-element array under the name the
            // input page used, so the next page sees the values the host returned; PEMPNBR appears
            // in BigDecimal toString form, e.g. "0" when neither the input nor the host set it.
            strOut[0] = dataBean.getInfo().getPID().toString();
            resultsForm.setValues("i_PID", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPLAST().toString();
            resultsForm.setValues("i_PLAST", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPFIRST().toString();
            resultsForm.setValues("i_PFIRST", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPEMAIL().toString();
            resultsForm.setValues("i_PEMAIL", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPMNGR().toString();
            resultsForm.setValues("i_isManager", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPPWD().toString();
            resultsForm.setValues("i_PPWD", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPIMAGE().toString();
            resultsForm.setValues("i_PIMAGE", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPTITLE().toString();
            resultsForm.setValues("i_title", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPJOB().toString();
            resultsForm.setValues("i_PJOB", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPEMPNBR().toString();
            resultsForm.setValues("i_PEMPNBR", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPPHONE().toString();
            resultsForm.setValues("i_PPHONE", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPFAX().toString();
            resultsForm.setValues("i_PFAX", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPPAGER().toString();
            resultsForm.setValues("i_PPAGER", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPSTREET().toString();
            resultsForm.setValues("i_PSTREET", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPCITY().toString();
            resultsForm.setValues("i_PCITY", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPPROV().toString();
            resultsForm.setValues("i_PPROV", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPCOUNTRY().toString();
            resultsForm.setValues("i_PCOUNTRY", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPTYPE().toString();
            resultsForm.setValues("i_PTYPE", strOut);
            strOut = new String[1];
            strOut[0] = dataBean.getInfo().getPMNGRID().toString();
            resultsForm.setValues("mngrid", strOut);
            // The host's forward value chooses the next page in getForward below.
            String sFlowCtrl = dataBean.getForward().toString();
            strOut = new String[1];
            strOut[0] = dataBean.getMessage().toString();
            
                // The results go to both possible destinations, profile/register and
                // profile/registerok, so whichever forward getForward picks finds them.
                saveFormToPage(session, resultsForm, "profile/register");
            saveFormToPage(session, resultsForm, "profile/registerok");
            
            // Postprocessing
            postprocessing(request, form, resultsForm);
            
            // invalidate session object
            if (_bInvalidateSession == true) {
                    // Runs only when setInvalidateSession(true) has been called; the constructor
                    // passes false.
                    session.invalidate();
            }
            return(getForward(sFlowCtrl, mapping, session));

        } catch (Exception ex) {

            // handleError logs through the runtime support, using the data bean's error parameter
            // when this thread's bean has one, before the wdt_error forward is returned.
            handleError(request, response, ex);

            return (mapping.findForward(IWDT_ERRORPAGE));
        }

    }
    
     /**
      * Prepares one request: binds request and response to the current thread, lazily reads
      * servlet-context settings, resets and fills the session's WebIntRuntimeSupport with page
      * names, input data and locale, gathers subfile submissions, and with program calls enabled
      * creates a WebIntProgramCall and AS400 connection and attaches both to the form. Throws
      * WebIntRuntimeException with UNKNOWN_ERROR when no AS400 object can be obtained.
      */
     protected void preprocessing(HttpServletRequest request, HttpServletResponse response, ActionForm inputForm) throws Exception {
        // get session object
        HttpSession session = request.getSession(true);
        
        _request.set(request);
        _response.set(response);
        // Cleared because pooled threads keep ThreadLocal values between requests; without this, a
        // failure before invokeHostProgram would let handleError report the previous request's
        // data bean.
        _databean.set(null);

        // initialize sets _bInit only when getServlet() returns a servlet, so the settings are
        // read again on later requests until one is available.
        if (_bInit == false) {
                initialize(request);
        }

        WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(session, true);
        // The runtime support object comes from the session and outlives the request, so errors
        // and trace from an earlier request are cleared before new values are set.
        rtSupport.clearError(); // clear any previous errors
        rtSupport.setLocale(request.getLocale());
        if (_bInit == false) {
                rtSupport.setCleanupPgmName(cleanupPgmName);
                rtSupport.setCleanupSrvpgmName(cleanupSrvPgmName);
                rtSupport.setCleanupEntryPointName(entryName);
        } 

        // set project name
        rtSupport.setPrjName(request.getContextPath());

        rtSupport.setTraceOn(_bTraceToErrorPage); // set trace to error page flag
        rtSupport.resetTrace();
        rtSupport.setWitName(getInteractionName()); 
        rtSupport.setPgmName(_programName);
        // The form must implement ISeriesActionFormInterface; otherwise this cast throws
        // ClassCastException and perform ends on the error page.
        String formData = ((ISeriesActionFormInterface)inputForm).getValuesString();
        rtSupport.setInputData(formData);  
        rtSupport.setInputPage(_strInputPage);
        rtSupport.setOutputPage(_strOutputPage);
        rtSupport.setErrorPage(_errPage);
        rtSupport.setContextRoot(request.getContextPath());

   // Runs only after handleSubfile has registered at least one subfile ID.
   if (_bHandleSubfile == true) {
                // prepare subfile data

                // set subfile name(s)
                ArrayList alSFIDs = getSubfileIDs();
                String sfNames = "";
                // Builds the names back to front, each quoted and followed by a space: IDs
                // ["A","B"] give "'B' 'A' ".
                for (int i = alSFIDs.size() - 1; i >= 0; i--) {
                        sfNames = sfNames + "'" + (String)alSFIDs.get(i) + "' ";
                }
                rtSupport.setSubfileName(sfNames);  // set subfield name(s)

                // store subfile data in session if the request is submit
                if (request.isRequestedSessionIdValid() == true) {
                        Vector pageNames = new Vector();
                        Vector fieldNames = new Vector();
                        int i;
                        for (i = 0; i < _inputSubfileList.size(); i++) {
                                PageAndField pf = (PageAndField)_inputSubfileList.get(i);
                                pageNames.add(pf.getPage());
                                fieldNames.add(pf.getField());
                        }
                        SubFileControl.handleSubmit(request, alSFIDs, pageNames, fieldNames);
                }
        }

       ActionServlet actionServlet = getServlet();
       WebIntProgramCall pgmcallCmd = null;
       // With _bPgmCall true, the default, a fresh command is built for each request and stored on
       // the form, which is how invokeHostProgram and saveFormToPage find it.
       if (_bPgmCall == true) {
                // create a new pgmcallCmd command object
                pgmcallCmd = new WebIntProgramCall(session, request, response, actionServlet, this, _projectName); 
                pgmcallCmd.setRuntimeSupport(rtSupport); 
                ((ISeriesActionFormInterface)inputForm).setProgramCallCommand(pgmcallCmd); //setProgramCallCommand
                if (pgmcallCmd == null) {
                    return;
                }
            }
            if (_bPgmCall == true) {
                // get AS400 object and job number
                AS400 as400 = pgmcallCmd.getAS400Object();
                ((ISeriesActionFormInterface)inputForm).setAS400Object(as400);
                // The job number of the host connection is recorded in the runtime support; a null
                // AS400 object stops the request with UNKNOWN_ERROR, which perform's catch routes
                // to the error page.
                if (as400 != null) {
                        rtSupport.setJobNumber(GenericDebugSupport.getJobNumber(as400));
                } else {
                        WebIntRuntimeException we = new WebIntRuntimeException("Severe Error : unable to get AS400 object.");
                        we.setErrorCode("UNKNOWN_ERROR");
                        throw we;
                }
            }  
    }
    
    /**
     * Records the bean for this thread before running, so handleError can log its error parameter
     * if execute throws. The command must already be on the form from preprocessing, otherwise an
     * illegal-state WebIntRuntimeException is thrown; the program name set on the command is the
     * one given to setProgramName.
     */
    protected void invokeHostProgram(HttpServletRequest request, ProgramCallRecord dataBean, ActionForm inputForm, ISeriesActionFormInterface resultsForm)
    throws WebIntRuntimeException {
            _databean.set(dataBean);
            
            WebIntProgramCall pgmcallCmd = ((ISeriesActionFormInterface)inputForm).getProgramCallCommand();
            if (pgmcallCmd == null) {
                    WebIntRuntimeException we = new WebIntRuntimeException("Severe Error : illegal ISeriesAction state.");
                    we.setErrorCode("UNKNOWN_ERROR");
                    throw we;
            }
            pgmcallCmd.setProgramName(_programName);        
            pgmcallCmd.setDataBean(dataBean);
            pgmcallCmd.execute();
    }

    /**
     * Finishes a request: stores the results form as output data, detaches the command and AS400
     * object when program calls are disabled, prints trace details when enabled, and tears down
     * the host connection when _termConnection is set.
     */
    protected void postprocessing(HttpServletRequest request, ActionForm inputForm, ISeriesActionFormInterface resultsForm) {

            HttpSession session = request.getSession(false); 
            WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(session, true);
            rtSupport.setOutputData(resultsForm.getValuesString());
            String invalidateSession = (String)session.getAttribute("wdt400.invalidateSession");
            // The session attribute wdt400.invalidateSession is tested only for presence, so any
            // value, even "false", records "true" in the runtime support.
            if (invalidateSession != null) {
                    rtSupport.setInvalidateSession("true");
            } else {
                    rtSupport.setInvalidateSession("false");
            }

             if (_bPgmCall == false) {
                // clean up pgmcall object
                ((ISeriesActionFormInterface)inputForm).setProgramCallCommand(null);
                ((ISeriesActionFormInterface)inputForm).setAS400Object(null);
            }

            if (_bTraceToErrorPage == true) {
                    rtSupport.printRequestDetailsToConsole();
            }

             // With termination on, each registered input subfile releases its connection using
             // the session's wdt400.as400 object before the session-wide connection is ended; the
             // constructor leaves this off.
             if (_termConnection == true) {
                String fieldName;
                for (int i = 0; i < _inputSubfileList.size(); i++) {
                        PageAndField pf = (PageAndField)_inputSubfileList.get(i);
                        fieldName = pf.getField();
                        SubFileControl.handleTermConnection(request, fieldName, (AS400)session.getAttribute("wdt400.as400"));
                }
                WebIntRuntimeSupport.termConnection(request.getSession());
                return;
        }
    }
    
    protected String getInteractionName() {
            return _strInteractionName;
    }

    protected void setInteractionName(String name) {

            _strInteractionName = name;
    }
    
    /**
     * Lazily initializes, clears earlier errors on the session's runtime support and returns
     * whatever forward WebIntSignonPrompt produces for this mapping and request.
     */
    protected ActionForward checkSignon(ActionMapping mapping, HttpServletRequest request) {

            if (_bInit == false) {
                    initialize(request);
            }

        HttpSession session = request.getSession(true);		// retrieve session object
        WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(session,true);	
            rtSupport.clearError(); // clear any previous errors

            rtSupport.setTraceOn(_bTraceToErrorPage); // set trace to error page flag
        WebIntSignonPrompt prompt = WebIntSignonPrompt.getInstance(session, this);
        // call method in WebIntSignonPrompt to prompt for userid and password if we are not signed on
            return prompt.processSignonPromptFromAction(mapping, request);
    }

    /**
     * Convenience overload that passes no request.
     */
    protected String stripNonNumeric(String input, int digits, int precision) {
            return stripNonNumeric(input, digits, precision, null);
    }


    /**
     * Returns "0" for empty input; otherwise scans right to left and replaces each character that
     * is neither a digit nor '-' with '.', keeping the length, so "1,234" becomes "1.234" and "12
     * 34" becomes "12.34". Repeated or leading separators are not collapsed, so the result can
     * still be rejected by BigDecimal.
     */
    protected String stripNonNumeric(String input, int digits, int precision, HttpServletRequest req) {
            if (input.length()==0){
                return "0";
            }
            char minusSign = '-';
            StringBuffer s = new StringBuffer(input);
            int idx = input.length();
            while (--idx >= 0)
            {
                char c = s.charAt(idx);
            if (!Character.isDigit(c) && c!=minusSign ) { s.replace(idx, idx+1, "."); }

            }
            return s.toString();
    }
    
    /**
     * Locale-aware variant: the locale comes from the session attribute iwdt.locale when a request
     * is given, else the JVM default. Characters other than digits, the locale's decimal separator
     * and minus sign are deleted, the fraction after the first separator is cut to precision
     * digits, and the parts are rejoined with '.'. With ',' as separator and precision 2,
     * "1.234,567" becomes "1234,567" and then "1234.56"; with precision 0, "1,5" becomes "1.".
     */
    protected String stripNonNumeric_locale(String input, int digits, int precision, HttpServletRequest req) 
    {
        if(input.length()==0){
            return "0";
        }
        DecimalFormatSymbols dfs= new DecimalFormatSymbols();
        if(req!=null){
            //get the session
            HttpSession session = req.getSession(true);
            Locale loc = (Locale)session.getAttribute("iwdt.locale");
            dfs = new DecimalFormatSymbols(loc);
            
        }else{
            //get the default locale
            dfs = new DecimalFormatSymbols();
        }
        
        char decSep = dfs.getDecimalSeparator();
        char minusSign = dfs.getMinusSign();
        
        String s = input;
        int idx= input.length();
        while(--idx>=0){
            char c = s.charAt(idx);
            if(!Character.isDigit(c)&&c!=decSep &&c!=minusSign){
                s = s.substring(0,idx) + s.substring(idx+1);
            }
        }
        
        String intPart = "";
        String decPart = "";
        int dec = s.indexOf(decSep);
        if(dec>-1){
            intPart = s.substring(0,dec);
            if(dec< s.length()-1){
                decPart= s.substring(dec+1);
            }
            if(decPart.length()>0 && decPart.length()>precision){
                decPart=decPart.substring(0,precision);
            }
            return intPart+"."+decPart;
        }else
            return s;
        
        
    }
    
    
    /**
     * Cleans each element in place and returns the same array; null passes through unchanged.
     */
    protected String[] stripCRLFAndTrailingBlanks(String[] input) {

            if (input != null) {
                    for (int i=0; i<input.length; i++) {
                            input[i] = stripCRLFAndTrailingBlanks(input[i]);
                    }
                    return input;
            } else {
                    // don't do anything if input is null
                    return input;
            }
    }
    
    /**
     * Each CRLF pair becomes a single space, except when the next character is already a space or
     * the pair ends the string, where it is simply dropped; trailing blanks are then removed, so
     * "ab\r\ncd  " gives "ab cd". Empty input is returned as is, but input made only of blanks and
     * line breaks returns one space.
     */
    protected String stripCRLFAndTrailingBlanks(String input) {

    int len = input.length();
    if (len == 0) return input;
    int s=0,e=0;
    StringBuffer strippedCRLF = new StringBuffer();

    while((s < len) && ((e = input.indexOf("\r\n", s)) >=0)) {
           strippedCRLF.append(input.substring(s, e));
              if (((e+2 < len) && (input.charAt(e+2) != ' '))) {
                      strippedCRLF.append(" ");
              }
              s = e + 2;
       }
       strippedCRLF.append(input.substring(s));

    String result = strippedCRLF.toString();
    // Walks back from the end until a non-blank is found; e then marks the end of the kept text
    // and stays 0 when every character is a blank.
    for (e = result.length();e >= 1; e--){
         if (result.charAt(e-1) != ' ') break;
    }

    if (e == 0) return " ";

    return result.substring(0, e);
}
    
    /**
     * Packs request details into one fixed-width 100-character record: auth type 12, remote user
     * 20, method 5, protocol 10, character encoding 15, scheme 5, remote address 15 and locale 18,
     * each cut or space-padded by getFilledString so every field starts at a fixed offset, e.g.
     * the method at offset 32.
     */
    protected String getBrowserInfo(HttpServletRequest request) {

    String outString = "";

    // Authorization type
    outString += getFilledString(request.getAuthType(), 12);

    // Remote user
    outString += getFilledString(request.getRemoteUser(), 20);

    // Method
    outString += getFilledString(request.getMethod(), 5);

    // Protocol
    outString += getFilledString(request.getProtocol(), 10);

    // Character encoding
    outString += getFilledString(request.getCharacterEncoding(), 15);

    // Scheme
    outString += getFilledString(request.getScheme(), 5);

    // IP address
    outString += getFilledString(request.getRemoteAddr(), 15);

    // Locale
    Locale locale = request.getLocale();
    outString += getFilledString(locale.toString(), 18);

    return outString;
}
    
    protected void setActionName(String name) {

        _strActionName = name;
    }
    
    protected void setProgramCall(boolean bFlag) {

            _bPgmCall = bFlag;
    }
    
    /**
     * Null becomes blanks; longer text is cut and shorter text right-padded with spaces, so
     * ("GET", 5) gives "GET  " and ("HTTP/1.1", 5) gives "HTTP/".
     */
    private String getFilledString(String in, int len) {

    String out = in;
    if (out == null) {
            out = "";
    }
    if (out.length() > len) {
            out = out.substring(0, len);
    }
    while (out.length() < len) {
            out += " ";
    }
    return out;
    }
    
    /**
     * Replaces each submitted option index with the display value stored in the session under "_v"
     * plus the field name. Entries that are not integers, or whose index is not below the list
     * length, are kept as submitted. The attribute is removed after use, so a second call for the
     * same field leaves the values untouched; with no session or no stored list nothing changes.
     */
    protected static void mapListOptionValues(String name, String[] indices, HttpServletRequest req) {
    HttpSession session = req.getSession(false);
    if (session != null) {
        String valuesName = "_v" + name;
        Object[] objs = (Object[])session.getAttribute(valuesName);

        if (objs != null) {
                String[] values = (String[])objs;

            for (int i = 0; i < indices.length; i++) {
                String strIdx  = indices[i];
                String value = strIdx;
                try {
                        int idx  = Integer.parseInt(strIdx);
                        if (idx < values.length) {
                                value = values[idx];
                        }
                } catch (NumberFormatException e) {
                }
                indices[i] = value;
            }
            session.removeAttribute(valuesName);
        }
    }
}

/**
 * Renders the throwable's full stack trace into a string through an in-memory PrintWriter; if that
 * fails for any reason it falls back to the throwable's toString. The bytes are decoded with the
 * platform default charset.
 */
protected static synchronized String printStackToString(Throwable aThrowable) {

    try {
            java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
        java.io.PrintWriter aPrintWriter = new java.io.PrintWriter(stream,true);
            aThrowable.printStackTrace(aPrintWriter);
        aPrintWriter.flush();aPrintWriter.close();
            stream.flush(); stream.close();
            return stream.toString();
    } catch (Throwable ex) {
            return aThrowable.toString();
    }

}
    
    protected void setPcmlName(String strPcmlName) {
            _projectName = strPcmlName;
    }

    protected void setInvalidateSession (boolean bFlag) {

            _bInvalidateSession = bFlag;
    }

    protected void setProgramName(String name) {

            _programName = name;
    }
    
    /**
     * When this thread's data bean exists and has an error parameter, message IWTP0004E is logged
     * with that parameter and the program name; otherwise the exception goes to handleException.
     * The bean is present only once invokeHostProgram has started, since preprocessing clears it
     * at the start of each request; trace output and session invalidation follow the same flags as
     * a normal request.
     */
    protected void handleError(HttpServletRequest request, HttpServletResponse response, Throwable ex) 
    {
     
            /*  Control is here if an exception is thrown by the host, or if an exception
            occurs in the WDT runtime. */
        HttpSession session = request.getSession(false);
        WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(session, true);
        ProgramCallRecord databean = (ProgramCallRecord)_databean.get();
        if (databean != null && databean.getErrParm() != null) {
            String[] msgvar = new String[2];
            msgvar[0] = databean.getErrParm();
            msgvar[1] = _programName;
            rtSupport.logMessage("IWTP0004E",msgvar, ex);
            
        }else{
            rtSupport.handleException(ex);
        }
        if (_bTraceToErrorPage == true) {
                rtSupport.printRequestDetailsToConsole();
            }
             if (_bInvalidateSession == true) {
                session.invalidate();
             }
    }

    /**
     * Registers a page and subfile field that reInitSubfile resets whenever getForward leads to
     * that page.
     */
    protected void addSubfileControl(String page, String field) {
        PageAndField pf = new PageAndField(page, field);
        _subfileList.add(pf);
    }


    /**
     * Input subfiles are passed to SubFileControl on submit in preprocessing and on connection
     * teardown in postprocessing.
     */
    protected void addInputSubfileControl(String page, String field) {
        PageAndField pf = new PageAndField(page, field);
        _inputSubfileList.add(pf);
    }

    /**
     * Keys are trimmed so padded host values match, and registering the same value again replaces
     * its page. The table is created on first use, and its existence switches getForward from the
     * fixed output page to flow lookup.
     */
    protected void addFlowControlItem(String value, String page) {

        if (_htFlowControlTable == null) {
                _htFlowControlTable = new Hashtable();
        } 
        _htFlowControlTable.put(value.trim(), page);
    }

    /**
     * The first message registered becomes the default page and field; every registration, the
     * first included, is stored in the error table keyed by message id.
     */
    protected void addMessageItem(String msgid, String page, String fieldid) {

    if (_defaultPageFld == null) {
            _defaultPageFld = new PageAndField(page, fieldid);
            _defaultMsgid = msgid;
            _errorTable.put(msgid, _defaultPageFld);
        } else {
            _errorTable.put(msgid, new PageAndField(page, fieldid));
    }
}

    protected void setNoMessageCode(String code) {

            _strNoMsgCode = code;
    }

    protected void setMessagePropertyFile(String name) {

            _strMsgFile = name;
    }

    protected void setHostMessageFile(String name) {

            _strMsgHost = name;
    }

    /**
     * Accepts either an IFS path starting with '/', checked with IFSFile.exists, or a
     * LIBRARY/OBJECT pair that is uppercased and looked up with an ObjectList of type "*" plus
     * objType, so "mylib/msgs" with "MSGF" lists MYLIB/MSGS of type *MSGF. Returns null when
     * nothing is found or anything throws, including a path with no '/' at all, whose substring
     * call fails.
     */
    private QSYSObjectPathName checkObjExistence(String path, AS400 system, String objType) {

            try {
                    boolean pathIsValid = true;
                    IFSFile ifsObj = null;
                    QSYSObjectPathName qsysPathObj = null;

                    if (path.startsWith("/")) {
                            qsysPathObj = new QSYSObjectPathName(path);
                            ifsObj = new IFSFile(system, qsysPathObj.getPath());
                            if (ifsObj.exists()) {
                                    return qsysPathObj;
                            }
                    } else {

                            int index = path.indexOf("/");
                            String libName = path.substring(0, index).toUpperCase();
                            String objName = path.substring(index + 1).toUpperCase();

                            ObjectList objlst = new ObjectList(system, libName, objName, "*" + objType);
                            Enumeration objects = objlst.getObjects();

                            if (objects.hasMoreElements()) {
                                    return new QSYSObjectPathName(libName, objName, objType);
                            }
                    } 

            } catch (Exception e) { }
            return null;
    }

    /**
     * The properties string is stored on the PageAndField and read back with getProperty for
     * msgId, input, fieldType and delimiter; a later call with the same code replaces the earlier
     * entry.
     */
    protected void addMsgControlItem(String code, String page, String field, String properties) {

            PageAndField pf = new PageAndField(page, field);
            pf.setProperties(properties);
            _msgCodeMap.put(code, pf);
    }

    /**
     * Resolves a message id to text from one of two sources chosen by servlet-context parameters:
     * a properties ResourceBundle, or a host message file when WDT_USEISERIESMSGF is "true". A
     * failed lookup throws WebIntRuntimeException with MSGCTRL_MSGID_NOT_FOUND, and an unset or
     * blank WDT_MSGRESOURCE throws MSGCTRL_MSGRSC_NOT_FOUND.
     */
    private String getMessageText(String msgId, Vector subVars, ActionForm inputForm, HttpServletRequest request) throws WebIntRuntimeException
    {
        String msgText = null;
        String msgResource = null;
        boolean isIseriesMsgf = false;
        
        try {
            ActionServlet actionServlet = getServlet();      
            // Both parameters are read in one try: if WDT_USEISERIESMSGF is absent, toLowerCase
            // throws before WDT_MSGRESOURCE is read, so the resource counts as not configured.
            isIseriesMsgf = actionServlet.getServletContext().getInitParameter("WDT_USEISERIESMSGF").toLowerCase().equals("true");
            msgResource = actionServlet.getServletContext().getInitParameter("WDT_MSGRESOURCE");    
        } catch (Exception e) {} 

        if ( msgResource != null && msgResource.trim().length() >= 1 ) {

            if ( isIseriesMsgf == false ) {

                // Here we assume the message resource is a properties file that is a java ResourceBundle
                // and can be converted to a valid classname.
                
                int ind = msgResource.indexOf(".properties");
                // The configured value is reduced to a bundle base name: ".properties" is cut off,
                // everything from the first underscore is dropped and backslashes become dots, so
                // res\msgs_en.properties becomes res.msgs; forward slashes are not converted.
                if ( ind > -1 ) {
                    msgResource = msgResource.substring(0,ind);
                }

                // The message resource is the base msg resource name without the leading locale info
                // Just take off the first occurance of underscore, if there is one there
                ind = msgResource.indexOf("_");
                if (ind > -1) {
                        msgResource = msgResource.substring(0,ind);
                }

                // Change the slashes from using a properties file path to using a Resource Bundle path
                StringBuffer buf = new StringBuffer(msgResource);
                for(int i=0;i < buf.length(); i++) {
                   if ( buf.charAt(i) == '\\' ) { buf.setCharAt(i,'.'); }
                }

                msgResource = buf.toString();

                ResourceBundle bundle = null;
                try {
                   bundle = ResourceBundle.getBundle(msgResource);
                   msgText = bundle.getString(msgId);
                } catch ( MissingResourceException e ) {}

                // A bundle or key that cannot be found leaves msgText null and leads to the
                // not-found exception below.
                if ( msgText != null ) {
                    String placeHolder;  
                    buf = new StringBuffer(msgText);
                    // Substitutes at most the placeholders {0} to {3}, each only at its first
                    // occurrence and only when that many substitution variables exist; "User {0}
                    // exists" with {"ABC"} gives "User ABC exists".
                    for(int i=0;i < 4 && subVars != null;i++) {
                        placeHolder = "{" + Integer.toString(i) + "}";
                        ind = msgText.indexOf(placeHolder);
                        if ( ind > -1 && i < subVars.size() ) {
                            buf.replace(ind,ind+placeHolder.length(),(String)subVars.get(i));
                            msgText = buf.toString();
                        }
                    }

                    return msgText;
                } else {
                    // Message ID not found in the configured message resource.
                    // Throw exception with message              
                    String errText;          
                    errText = " Error in getting message for message id, [" + msgId + 
                              "] from message resource [" + msgResource + "]"; 
                    WebIntRuntimeException we = new WebIntRuntimeException(errText);
                    we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND" + " '" + msgId + "' " + "'" + msgResource + "'");        
                    throw we;
                }         

            } else {

                // Get the AS400 object.
                AS400 system = ((ISeriesActionFormInterface)inputForm).getAS400Object();
                // Prefers the AS400 object preprocessing put on the form; otherwise a new
                // WebIntProgramCall is built from the session, this thread's response and the
                // servlet to obtain a connection.
                if ( system == null) {
                    WebIntProgramCall pgmcallCmd = 
                        new WebIntProgramCall(request.getSession(true),
                                              request,
                                              (HttpServletResponse)_response.get(),
                                              this.getServlet(),
                                              this,
                                              _projectName);
                    if (pgmcallCmd != null) {       
                        try {
                              system = pgmcallCmd.getAS400Object();
                        } catch (WebIntRuntimeException e) {
                              throw (e);
                        } catch (Exception e) {
                              // could not get an AS400 object
                              WebIntRuntimeException we = new WebIntRuntimeException("Error getting AS400.");
                              we.setErrorCode("UNKNOWN_ERROR");
                              throw we;
                        }
                     }
                }

                 // Once the message file is found, substitution variables are joined with no
                 // separator into one substitution string; any failure from the lookup is kept and
                 // reported below as the linked exception.
                 QSYSObjectPathName msgfPath = checkObjExistence(msgResource, system, "MSGF");
                 Exception msgfException = null;
                 if(msgfPath != null) {
                   try {

                        //can use the QSYSObjectPathName created   
                        MessageFile messageFile = new MessageFile(system, msgfPath.getPath());

                        if ( subVars != null && subVars.size() > 0 ) {
                            String subString = "";
                            for ( int i = 0; i < subVars.size(); i++ ) {
                                subString += (String)subVars.get(i);
                            }
                            msgText = messageFile.getMessage(msgId, subString).getText();
                        } else {
                            msgText = messageFile.getMessage(msgId).getText();
                        }

                   } catch(Exception ex) {
                       msgfException = ex;
                   }
                 }

                 if ( msgfPath == null || msgfException != null ) {
                    // Message ID not found in the configured iSeries message file.
                    // Throw exception with message              
                    String errText;          
                    errText = " Error occurred getting message for message id, [" + msgId + 
                              "] from iSeries message file, [" + msgResource + "]."; 
                    WebIntRuntimeException we = new WebIntRuntimeException(errText);
                    we.setErrorCode("MSGCTRL_MSGID_NOT_FOUND" + " '" + msgId + "' " + "'" + msgResource + "'");        
                    we.setLinkedException(msgfException);
                    throw we;

                 }

                 return msgText;
           
            }

        } else      {
            // Nothing configured for the message resource.
            // We will throw an exception.
            WebIntRuntimeException we = new WebIntRuntimeException("The message resource was not configured.");
            we.setErrorCode("MSGCTRL_MSGRSC_NOT_FOUND" + " '" + msgId + "'");        
            throw we;            
        }             
    }

    
    /**
     * Turns one returned message code into the key for the message-code map. Numeric types are cut
     * to int, so BigDecimal 12.7 gives "12"; Character and Boolean use toString, and a Byte
     * becomes a one-byte string in the platform charset. Strings are trimmed and may carry
     * substitution variables after the first blank, which go into subVars; null and other types
     * return null, and an empty or blank result returns "*BLANK".
     */
    private String msgCodeToString(Object msgCode, Vector subVars, HttpServletRequest request)
    {
       String strCode = null;

       // the msgCode is an object from the PCML output parameters
       if ( msgCode instanceof Long ) {
                    int intCode = ((Long)msgCode).intValue();
                    strCode  = Integer.toString(intCode);                       
       } else if ( msgCode instanceof Integer ) {
                    int intCode = ((Integer)msgCode).intValue();
                    strCode  = Integer.toString(intCode);                       
       } else if ( msgCode instanceof Short ) {
                    int intCode = ((Short)msgCode).intValue();
                    strCode  = Integer.toString(intCode);                       
       } else if ( msgCode instanceof BigDecimal ) {
                    int intCode = ((BigDecimal)msgCode).intValue();
                    strCode  = Integer.toString(intCode);                       
       } else if ( msgCode instanceof Float ) {
                    int intCode = ((Float)msgCode).intValue();
                    strCode  = Integer.toString(intCode);                       
       } else if ( msgCode instanceof Double ) {
                    int intCode = ((Double)msgCode).intValue();
                    strCode  = Integer.toString(intCode);                       
       } else if ( msgCode instanceof Character ) {
                    Character ch = (Character)msgCode;
                    strCode  = ch.toString();                       
       } else if ( msgCode instanceof Boolean ) {
                    Boolean b = (Boolean)msgCode;
                    strCode  = b.toString();                       
       } else if ( msgCode instanceof Byte ) {
                    Byte ch = (Byte)msgCode;
                    byte[] barray = new byte[1];
                    barray[0] = ch.byteValue();
                    strCode  = new String(barray);                       
       } else if ( msgCode instanceof String ) {     
      
          String info = ((String)msgCode).trim();   
          // If blank, assume This is a success condition.  Look for condition mapped to string value *BLANK 
            
          int index = info.indexOf(' ');
          // Tokenizes the text after the code: blanks separate variables outside quotes, a pair of
          // double quotes marks a variable that may hold blanks, and two adjacent quotes stand for
          // one literal quote. For TDM0001 abc "x y" z""q the code is TDM0001 and the variables
          // are abc, x y and z"q.
          if (index > -1) {
             // This is a message code followed by substitution vars.
          strCode = info.substring(0,index);
                 info = info.substring(index);
                 String curToken = "";
                 boolean openDelim = false;

                 for (int i = 0; i < info.length(); i++) {   

                    if ( info.charAt(i) == ' ' && openDelim == false ) {
                        if ( curToken.length() > 0 ) {
                            subVars.add(curToken);
                            curToken = "";
                        }
                    } else {
                        if ( info.charAt(i) == '\"' ) {
                            // Check if it is a double quote         
                            if ( i < (info.length() - 1) && info.charAt(i+1) == '\"') {
                                // Two double quotes stand for a literal double quote
                                i++;                    
                                curToken += '\"';               
                            } else {
                                // A quote opens or closes a var that may contain blanks
                                if ( openDelim == false ) {
                                    openDelim = true;
                                    if ( curToken.length() > 0 ) {
                                        subVars.add(curToken);
                                        curToken = "";
                                    }
                                } else {
                                    openDelim = false;
                                    if ( curToken.length() > 0 ) {
                                        subVars.add(curToken);
                                        curToken = "";
                                    }   
                                }         
                            }
                        } else {
                            curToken += info.charAt(i);
                        }
                    }
                }

                 if ( curToken.length() > 0 ) {
                    subVars.add(curToken);
                 }

              } else {
                  strCode = info;
              }

           } else {
              return null;
           } 

           if ( strCode.trim().length() < 1 ) {
              strCode = "*BLANK";
           } 
           
           return strCode;
    }

    /**
     * Normalizes the bean's message field into an array of boxed values so checkAndMapMessages can
     * loop over one or many codes: object arrays are used as is, primitive arrays are boxed
     * element by element, and any other value, null included, is wrapped in a one-element array; a
     * null code then yields a null key and is skipped.
     */
    private Object[] getArray(Object obj)
    {      
        Object[] oa = null;
        
        if ( obj instanceof Object[] ) {
           
            oa = (Object[])obj;
            
        } else if ( obj instanceof short[] ) {
           
            short[] arr = (short[])obj;
            
            oa = new Short[arr.length];
            
            for ( int k=0; k < arr.length; k++ ) {
                oa[k] = new Short(arr[k]);
            }
             
        } else if ( obj instanceof int[] ) {
           
            int[] arr = (int[])obj;
            
            oa = new Integer[arr.length];            
            
            for ( int k=0; k < arr.length; k++ ) {
                oa[k] = new Integer(arr[k]);
            }
                 
        } else if ( obj instanceof long[] ) {
           
            long[] arr = (long[])obj;
            
            oa = new Long[arr.length];
            
            for ( int k=0; k < arr.length; k++ ) {
                oa[k] = new Long(arr[k]);
            }
            
        } else if ( obj instanceof float[] ) {
           
            float[] arr = (float[])obj;
            
            oa = new Float[arr.length];
            
            for ( int k=0; k < arr.length; k++ ) {
                oa[k] = new Float(arr[k]);
            }
            
        } else if ( obj instanceof double[] ) {
           
            double[] arr = (double[])obj;
            
            oa = new Double[arr.length];
            
            for ( int k=0; k < arr.length; k++ ) {
                oa[k] = new Double(arr[k]);
            }
            
        } else if ( obj instanceof char[] ) {
           
            char[] arr = (char[])obj;
            
            oa = new Character[arr.length];
            
            for ( int k=0; k < arr.length; k++ ) {
                oa[k] = new Character(arr[k]);
            }            
            
        } else if ( obj instanceof boolean[] ) {
           
            boolean[] arr = (boolean[])obj;
            
            oa = new Boolean[arr.length];
            
            for ( int k=0; k < arr.length; k++ ) {
                oa[k] = new Boolean(arr[k]);
            }             
            
        } else if ( obj instanceof byte[] ) {
           
            byte[] arr = (byte[])obj;
            
            oa = new Byte[arr.length];            

            for ( int k=0; k < arr.length; k++ ) {
                oa[k] = new Byte(arr[k]);
            }
            
         } else {
            
            oa = new Object[1];
            oa[0] = obj;
        }
        
        return oa;
    }

    /**
     * Maps each returned code to its message entry, falling back to *OTHER and otherwise throwing
     * MSGCTRL_UNMAPPED_VALUE. Entries with msgId *NONE are skipped; the rest fetch their text,
     * collect it per field in an input or output table, and the first such entry's page becomes
     * the result. Here "USEREXISTS" yields TDM0001 in the results form's message field and page
     * profile/register, while an empty code maps to *BLANK, whose msgId is *NONE, so null is
     * returned.
     */
    protected String checkAndMapMessages(Object msgCodeObj, HttpServletRequest request, ActionForm inputForm, ISeriesActionFormInterface resultsForm) throws WebIntRuntimeException {

        String firstErrPage = null;
        String strCode;
        Vector subVars = new Vector();
        Hashtable inMsgTable = new Hashtable();
        Hashtable outMsgTable = new Hashtable();
        Object msgHolder = null;
            
        Object[] msgCodes = getArray(msgCodeObj); 
        int inMsgCount=0;
        int outMsgCount=0;

        for (int i = 0; i < msgCodes.length; i++) {

            // subVars is shared across codes, so it is cleared before each one is parsed.
            subVars.clear();        
            strCode = msgCodeToString(msgCodes[i], subVars, request);

            if ( strCode != null ) {           

                // Look up the message code in the mapping table
                PageAndField pf = (PageAndField)_msgCodeMap.get(strCode);
                if ( pf == null ) {
                    // Look up the *OTHER condition
                    pf = (PageAndField)_msgCodeMap.get(IWDT_OTHERFLOW);
                }
                if ( pf == null ) {
                    String errText;
                    errText = "The message code " + strCode + " is not associated with any messages.";
                    WebIntRuntimeException we = new WebIntRuntimeException(errText);
                    we.setErrorCode("MSGCTRL_UNMAPPED_VALUE '" + strCode + "'");
                        throw we;
                }

                String msgId = pf.getProperty("msgId");
                if ( msgId.compareTo("*NONE") != 0 ) {

                    // *PARM makes the code itself the message id, so the host names the message
                    // directly.
                    if ( msgId.compareTo("*PARM") == 0 ) {
                        msgId = strCode;
                    }

                    // A message goes to the input form unless the input property is present and
                    // not exactly "true", so an entry with no input property counts as an input
                    // message.
                    boolean isInputMsgCode = true;
                    String strInput = pf.getProperty("input");
                    if ( strInput != null &&  strInput.compareTo("true") != 0 ) {
                        isInputMsgCode = false;
                    }

                    String errPage = pf.getPage();      

                    // Replace substitution vars on message properties <field> with <value>           
                    String msgText = getMessageText(msgId, subVars, inputForm, request);               

                     // Get the field type
                     int fieldType = FIELD_TYPE_STATICTEXT;
                     // A missing or non-numeric fieldType property makes parseInt throw
                     // NumberFormatException, leaving the static-text default.
                     try {
                                fieldType = Integer.parseInt(pf.getProperty("fieldType"));
                     } catch (NumberFormatException e) {}

                    if ( isInputMsgCode == true ) {
                        inMsgCount++;
                    } else {
                        outMsgCount++;
                    }
                    
                    // Check to see if this is the Struts global error message
                    if ( pf.getField() == "*DEFAULT" ) {
                        msgHolder = addStrutsMsg(msgText, msgHolder, request);
                    } else {
                        Hashtable tab = null;
                        String delimiter = null;
                        delimiter = pf.getProperty("delimiter");
                        if ( isInputMsgCode == true )
                                    tab = inMsgTable;
                        else
                           tab = outMsgTable;

                        // With a delimiter, each message becomes one list entry of the form
                        // text+delimiter+delimiter+"false", so delimiter "|" turns "Bad id" into
                        // "Bad id||false". Without one, messages for the same field are
                        // concatenated into one string, with a CRLF after each when the field type
                        // is FIELD_TYPE_MLE.
                        if ( delimiter != null ) {

                                        Vector msgList = null;
                                    if (tab.containsKey(pf.getField())) {
                                            msgList = (Vector)tab.get(pf.getField());
                                    } else {
                                            msgList = new Vector();
                                    }

                                    msgText = msgText + delimiter;
                                    msgText = msgText + delimiter;
                                    msgText = msgText + "false";
                                        msgList.add(msgText);
                                    tab.put(pf.getField(), msgList);

                        } else {

                            String msgList = null;
                            if (tab.containsKey(pf.getField())) {
                                msgList = (String)tab.get(pf.getField());
                            } else {
                                msgList = "";
                            } 

                             if ( fieldType == FIELD_TYPE_MLE ) {
                                msgText += "\r\n";  // add line break  
                            } 

                                msgList = msgList + msgText;
                                tab.put(pf.getField(), msgList);
                        }    

                    }

                   if ( firstErrPage == null ) {
                       firstErrPage = errPage;
                   }
                }
            }
        }

        ISeriesActionFormInterface form = null;
        Enumeration enumValue = null;
        Enumeration enumKey = null;

        // Input messages take priority: when any were counted, only the input table is written to
        // the input form and output-side messages are left out; otherwise the output table goes to
        // the results form.
        if ( inMsgCount > 0 ) {
            form = (ISeriesActionFormInterface)inputForm;
            enumValue = inMsgTable.elements();
            enumKey = inMsgTable.keys();
        } else if ( outMsgCount > 0 ) {
            form = resultsForm;
            enumValue = outMsgTable.elements();
            enumKey = outMsgTable.keys();
        } 
        
        while ( enumKey != null && enumKey.hasMoreElements() ) {
        
            Object msgList = enumValue.nextElement();
            String field = (String)enumKey.nextElement();

            if ( msgList instanceof Vector ) {

                Vector v = (Vector)msgList;

                String[] values = new String[v.size()];
                for (int i = 0; i < v.size(); i++) {
                     values[i] = (String)v.get(i);
                }
                form.setValues(field, values);

            } else if ( msgList instanceof String ) {

                String values = (String)msgList;

                form.setValue(field, values);
            }
        }

        // firstErrPage is set only on the path that also increments a count, so form is non-null
        // here; the form carrying the messages is saved as that page's form so the target page can
        // show them.
        if ( firstErrPage != null ) {
           // We are going to an error page use this form to hold messages
           saveFormToPage(request.getSession(), form, firstErrPage);
        }
        
        return firstErrPage;
    }

    protected void setInputPage(String page) {
        _strInputPage = page.trim();
    }

    protected String getInputPage() {
        return _strInputPage;
    }

    protected void setOutputPage(String page) {

        _strOutputPage = page;      
        _strOutputPagePath = _strOutputPage;
    }

    /**
     * Looks up the trimmed flow value in the flow table; a value not in the table but starting
     * with '/' and longer than one character is used as the page itself, and anything else gives
     * null. Without a flow table the fixed output page is returned; a null flowIndicator throws
     * NullPointerException on trim.
     */
    protected String getOutputPage(String flowIndicator) {  

    flowIndicator = flowIndicator.trim();

    String nextPage = null;
    if (_htFlowControlTable != null) {
            if (_htFlowControlTable.containsKey(flowIndicator)) {
                    nextPage = (String)_htFlowControlTable.get(flowIndicator);
                } else if ( flowIndicator.length() > 1 && flowIndicator.charAt(0) == '/' ) {
                    // use output page as starting path to input flowIndicator value
                    nextPage = flowIndicator;
                }
        } else {
            nextPage = _strOutputPage;
        }

        return  nextPage;
    }


    protected String getOutputPage(String flowIndicator, HttpSession session) {
        return getOutputPage(flowIndicator);
    }


    protected String getOutputPage(HttpSession session) {
        return getOutputPage();
    }


    /**
     * Used by perform to compare against the message page; trimming lets a padded setOutputPage
     * value still match.
     */
    protected String getOutputPage() {
        return _strOutputPagePath.trim();
    }

    /**
     * Resets each subfile registered by addSubfileControl for the target page, using this thread's
     * request from preprocessing.
     */
    private void reInitSubfile(String targetPage, HttpSession session) {

        // re-initialize the subfile control
        for (int i = 0; i < _subfileList.size(); i++) {
                PageAndField pf = (PageAndField)_subfileList.get(i);
                if (pf.getPage().compareTo(targetPage) == 0) {
                    SubFileControl.initSubfileControl((HttpServletRequest)_request.get(),pf.getField());
                }
        }
    }

    /**
     * Forwards to the fixed output page path, throwing FLWCTRL_FWD_NOT_FOUND when the Struts
     * mapping has no forward of that name, and resets that page's subfiles.
     */
    protected ActionForward getForward(ActionMapping mapping, HttpSession session) throws Exception {

        String nextPage = _strOutputPagePath.trim();    

        ActionForward forward = mapping.findForward(nextPage);
        if (forward == null) {
                WebIntRuntimeException we = new WebIntRuntimeException("Unable to find the output forward for " + nextPage);
                we.setErrorCode("FLWCTRL_FWD_NOT_FOUND" + " '" + nextPage + "'");
                throw we;
        }

        reInitSubfile(nextPage, session);
        return forward;
    }

    /**
     * Chooses the page for a host forward value in order: the exact trimmed value, then the *OTHER
     * entry, then wdt_error if it is one of the table's values; without a flow table the fixed
     * output page is used. A null flow value selects nothing and throws FLWCTRL_VALUE_NOT_FOUND.
     * Here "REGISTEROK" goes to profile/registerok, "USEREXISTS" to profile/register, and any
     * other value such as "XYZ" to wdt_error, where IWTF0003E is logged with "XYZ".
     */
    protected ActionForward getForward(String flowIndicator, ActionMapping mapping, HttpSession session) throws Exception {

         String nextPage = null;
        if (_htFlowControlTable != null) {
                if (flowIndicator != null) {
                        flowIndicator = flowIndicator.trim();
                        if (!(flowIndicator.equals(""))) {

                                if (_htFlowControlTable.containsKey(flowIndicator)) {
                                        nextPage = (String)_htFlowControlTable.get(flowIndicator);
                                }
                        }

                        if (nextPage == null) {
                                if (_htFlowControlTable.containsKey(IWDT_OTHERFLOW)) {
                                        nextPage = (String)_htFlowControlTable.get(IWDT_OTHERFLOW);
                                }
                        }

                        if (nextPage == null) {
                                // Hashtable.contains tests values, not keys, so this step looks
                                // for a flow entry whose target page is wdt_error.
                                if (_htFlowControlTable.contains(IWDT_ERRORPAGE)) {
                                        String s = "";
                                        flowIndicator = IWDT_ERRORPAGE;
                                        for (Enumeration e = _htFlowControlTable.elements() ; e.hasMoreElements() ;) {
                                                s = (String)e.nextElement();
                                                if (s.equals(flowIndicator)) {
                                                        nextPage = s;
                                                        break;
                                                }
                                        }
                                }
                        }
                }
        } else {
                nextPage = _strOutputPage;
        }

        ActionForward forward = null;
        if (nextPage != null) {
            forward = mapping.findForward(nextPage);
        }

        if (forward == null) {
                WebIntRuntimeException we = new WebIntRuntimeException("Unable to find the output forward for " + nextPage);
                we.setErrorCode("FLWCTRL_VALUE_NOT_FOUND" + " '" + flowIndicator + "'");
                throw we;
        }

        // Check for wdt_error
        if (flowIndicator != null && _htFlowControlTable != null && forward.getName().compareTo(IWDT_ERRORPAGE) == 0) {
                String[] msgvars = new String[1];
                msgvars[0] = flowIndicator;
                WebIntRuntimeSupport.getInstance(session, true).logMessage("IWTF0003E", msgvars, null);
        }

        reInitSubfile(nextPage, session);
        return forward;
    }

    /**
     * Returns a String[] attribute as stored or wraps a single String in a one-element array; an
     * absent attribute or any other type throws SESSION_NOT_FOUND.
     */
    public String[] getValuesFromSession (String name, String id, HttpSession session)
    throws Exception {

        boolean bFound = true;
        String[] strOut = null;

        Object sessionObj = session.getAttribute(id);
        if (sessionObj != null) {
                if (sessionObj instanceof String[]) { // a string array object
                        strOut = (String[])sessionObj;
                } else if (sessionObj instanceof String) { // a string object
                        strOut = new String[1];
                        strOut[0] = (String)sessionObj;
                } else {
                        bFound = false;
                }
        } else {
                bFound = false;
        }

        if (bFound == false) {
                WebIntRuntimeException we = new WebIntRuntimeException("Session object " + id + " was not found.");
                we.setErrorCode("SESSION_NOT_FOUND" + " '" + id + "'");
                throw we;
        }

        return strOut;
    }

    /**
     * Turns on subfile handling for preprocessing and records the ID; IDs are kept in registration
     * order and later joined in reverse.
     */
    protected void handleSubfile(String subfileID) {

        _bHandleSubfile = true;
        if (_alSubfileIDs == null){
                _alSubfileIDs = new ArrayList();
        }

        _alSubfileIDs.add(subfileID);
    }

    protected ArrayList getSubfileIDs() {

        return _alSubfileIDs;
    }


    /**
     * Reads servlet-context settings once a servlet is attached: WDT_FLGERRORDETAILS "true" in any
     * case turns on trace output, and WDT_PROCEDURELIB, WDT_SERVICEPROG and WDT_PROGRAMTYPE build
     * the cleanup program path. Library APPLIB, program CLN and type *SRVPGM give
     * "/QSYS.LIB/APPLIB.LIB/CLN.SRVPGM"; any other type gives the .PGM form.
     */
    private void initialize(HttpServletRequest request){

        ActionServlet actionServlet = getServlet();      

        if(actionServlet != null) {

        // Get error page details flag from WDT_FLGERRORDETAILS
        String traceFlag = actionServlet.getServletContext().getInitParameter("WDT_FLGERRORDETAILS");
        if (traceFlag != null &&  traceFlag.equalsIgnoreCase("true")) {
            _bTraceToErrorPage = true;
        }    

        // get cleanup program settings from the servlet context init parameters
        ServletContext sc = actionServlet.getServletContext();
        libName = sc.getInitParameter("WDT_PROCEDURELIB");
        pgmName = sc.getInitParameter("WDT_SERVICEPROG");
        entryName = sc.getInitParameter("WDT_ENTRYPOINT");
        pgmType = sc.getInitParameter("WDT_PROGRAMTYPE");

        if (libName != null && pgmName != null) {
            if (pgmType.equalsIgnoreCase(SRVPGM)) {
                cleanupSrvPgmName = "/QSYS.LIB/" + libName + ".LIB/" + pgmName + ".SRVPGM";
            } else {
                cleanupPgmName = "/QSYS.LIB/" + libName + ".LIB/" + pgmName + ".PGM";
            }
        }

            _bInit = true;
                        
    } else {
       // Left false so the next request retries once the servlet is set.
       _bInit = false;
    }
}
    
    /**
     * Keeps its own reference alongside the one the Struts base class stores.
     */
    public void setServlet( ActionServlet servlet ) {
        super.setServlet( servlet );
        _actionServlet = servlet;
    }
    
    /**
     * Creates a new form of the same class through its no-argument constructor and copies the
     * value table, AS400 object, program call command, form name and message field into it before
     * storing it in the session under pageName; a class that cannot be instantiated yields
     * SAVE_PAGE with the cause linked.
     */
    protected void saveFormToPage(HttpSession session, ISeriesActionFormInterface form, String pageName)
    throws WebIntRuntimeException {

        ISeriesActionFormInterface pageForm = null;
        try {
                pageForm = (ISeriesActionFormInterface)form.getClass().newInstance();
        } catch (Exception e) {
                WebIntRuntimeException we = new WebIntRuntimeException("Error saving form bean to page " + pageName);
                we.setErrorCode("SAVE_PAGE" + " '" + pageName + "'");
                we.setLinkedException(e);
                throw we;
        }

        Hashtable formValues = form.getValuesTable();	// retrieve values from the form
        Enumeration kenum = formValues.keys();		// create an enumeration of keys
        while (kenum.hasMoreElements()) {		// while there are more keys
                Object key = kenum.nextElement();		// get next key
                Object value = formValues.get(key);		// get value for key
                pageForm.setObjectValue(key, value);		// set name=key, value=value in page form bean
        }
        pageForm.setAS400Object(form.getAS400Object());
        pageForm.setProgramCallCommand(form.getProgramCallCommand());
        pageForm.setFormName(form.getFormName());
        pageForm.setMessage(form.getMsgFld(), form.getMessage(form.getMsgFld()));
        WebIntPageViewData.savePageForm(session, pageName, pageForm);	// save this page to the session
}
    
    private void setErrorPage(String s)
{
    this._errPage=s;
}



    private void setTermConnection(boolean b)
{
    this._termConnection=b;
}
    
    /**
     * Creates the Struts error holder on first use, adds the text as the single argument of the
     * IWDT_DFT_KEY message, and saves the holder into the request after each addition; the caller
     * passes the returned holder back in so later messages accumulate in it.
     */
    private Object addStrutsMsg(String msgText, Object msgs, HttpServletRequest request) {
    ActionErrors msgHolder = (ActionErrors)msgs;
    if ( msgHolder == null ) {
       msgHolder = new ActionErrors();
    }
    ActionError strutsMsg = new ActionError(IWDT_DFT_KEY, msgText);
    msgHolder.add(ActionErrors.GLOBAL_ERROR, strutsMsg);
    saveErrors(request,msgHolder);
    return msgHolder;
}
    
    /**
     * Read by perform and handleError; the constructor sets it false through setInvalidateSession.
     */
    private boolean _bInvalidateSession = false; // Initialize to false
    private ArrayList _alSubfileIDs = null; // ArrayList of subfile IDs (names)
    
    private boolean _bHandleSubfile = false; // Initialize to no subfile handling
    /**
     * True once initialize has read the servlet-context settings; checked by preprocessing and
     * checkSignon.
     */
    private boolean _bInit = false ;
    private String _programName = "";
    private String _strInteractionName = "";
    private boolean _bTraceToErrorPage = false;
    private String _projectName = "";
    private String _strActionName = ""; 
    /**
     * Cleanup settings read by initialize; cleanupPgmName or cleanupSrvPgmName is filled, by
     * pgmType, only when library and program names are both configured.
     */
    private String libName = null;
    private String pgmName = null;
    private String entryName = null;
    private String cleanupPgmName = null;
    private String cleanupSrvPgmName = null;
    private String pgmType = null;
    private static final String SRVPGM = "*SRVPGM";
    /**
     * Maps trimmed host forward values to forward names; null until the first addFlowControlItem.
     */
    private Hashtable _htFlowControlTable = null;
    private Hashtable _errorTable = new Hashtable();
    private String _strNoMsgCode = null;
    private String _strMsgFile = null;
    private String _strMsgHost = null;
    /**
     * Trimmed input page; its .htm or .html suffix decides whether perform checks session
     * validity.
     */
    private String _strInputPage = null;
    private String _strOutputPage = null;
    /**
     * Set together with _strOutputPage by setOutputPage; getOutputPage() and getForward(mapping,
     * session) read it trimmed.
     */
    private String _strOutputPagePath = null;
    /**
     * Default true: preprocessing creates a program call command and AS400 object per request;
     * when false, postprocessing detaches them from the form.
     */
    private boolean _bPgmCall = true;
    private PageAndField _defaultPageFld = null;
    private String _defaultMsgid = null;
    private transient ActionServlet _actionServlet = null;  // transient as ActionServlet is not serializable; set in setServlet
    /**
     * Message code string to page, field and properties, filled by addMsgControlItem and read by
     * checkAndMapMessages.
     */
    private Hashtable _msgCodeMap = new Hashtable();
 /**
  * Subfiles reset by reInitSubfile when their page is the forward target.
  */
 private Vector _subfileList = new Vector();
 /**
  * Subfiles whose submitted data and connection teardown go through SubFileControl.
  */
 private Vector _inputSubfileList = new Vector();
 // One action instance serves all requests at once, so per-request objects are kept per thread.
 private final ThreadLocal _request = new ThreadLocal(); 
    /**
     * This thread's response, read by getMessageText when it must build its own program call.
     */
    private final ThreadLocal _response = new ThreadLocal();
    /**
     * Error page name given to the runtime support in preprocessing; the constructor sets it to
     * "error".
     */
    private String _errPage = "";
    private boolean _termConnection = false;
    private final ThreadLocal _databean = new ThreadLocal(); // this request's com.ibm.connector2.iseries.pgmcall.ProgramCallRecord
}
