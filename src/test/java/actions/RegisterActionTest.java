/*
 * Unit tests that drive RegisterAction directly, with a session and a request built as dynamic
 * proxies instead of a servlet container. The session keeps its attributes in the test's own map,
 * so a test can seed values such as option lists before a call and inspect them afterwards. One
 * test reaches the private msgCodeToString by reflection. The others call getForward,
 * stripNonNumeric and mapListOptionValues.
 */
package actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.iseries.webint.WebIntRuntimeException;
import com.ibm.iseries.webint.WebIntRuntimeSupport;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.junit.Test;

/**
 * The rules that registration rests on: message codes, flow values, employee numbers and list
 * options.
 */
public class RegisterActionTest {

    private final RegisterAction action = new RegisterAction();
    /**
     * JUnit makes a new instance of the test class for each test method, so every test starts with
     * an empty session map and a fresh action.
     */
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    /** A session that keeps its attributes in the map above, and a request that has it. */
    private final HttpSession session = (HttpSession)Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { HttpSession.class }, (proxy, method, args) -> {
                // Only these three session methods are modelled and every other call returns null;
                // a session method with a primitive result, such as isNew, would therefore fail
                // with a NullPointerException.
                if (method.getName().equals("getAttribute")) {
                    return attributes.get(args[0]);
                } else if (method.getName().equals("setAttribute")) {
                    attributes.put((String)args[0], args[1]);
                } else if (method.getName().equals("removeAttribute")) {
                    attributes.remove(args[0]);
                }
                return null;
            });
    /**
     * The request answers every getSession overload with the proxy session and gives null for
     * everything else, so getParameter and getAttribute on it always return null.
     */
    private final HttpServletRequest request = (HttpServletRequest)Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { HttpServletRequest.class },
            (proxy, method, args) -> method.getName().equals("getSession") ? session : null);

    /**
     * The call fills vars with the variables it parses out of the code; an exception thrown inside
     * reaches the test wrapped in InvocationTargetException.
     */
    private String msgCode(Object code, Vector vars) throws Exception {
        Method m = RegisterAction.class.getDeclaredMethod("msgCodeToString", Object.class, Vector.class,
                HttpServletRequest.class);
        // Required because msgCodeToString is private, and getDeclaredMethod above matches only
        // these exact parameter types.
        m.setAccessible(true);
        return (String)m.invoke(action, code, vars, request);
    }

    @Test
    public void messageCodesSplitIntoCodeAndQuotedVars() throws Exception {
        Vector vars = new Vector();
        // Blanks outside quotes separate the parts: "CODE" is returned, "two words" loses its
        // quotes, and the doubled quote in a""b becomes the single quote of a"b.
        assertEquals("CODE", msgCode("CODE var1 \"two words\" a\"\"b", vars));
        assertEquals(Arrays.asList("var1", "two words", "a\"b"), vars);

        vars.clear();
        assertEquals("*BLANK", msgCode("   ", vars));
        assertEquals("USEREXISTS", msgCode("USEREXISTS", vars));
        // 12.7 gives "12", so the fraction is cut off rather than rounded; rounding would have
        // given "13".
        assertEquals("12", msgCode(new java.math.BigDecimal("12.7"), vars));
        assertTrue(vars.isEmpty());
        assertNull(msgCode(null, vars));
    }

    @Test
    public void flowValuesPickTheForwardAndUnknownOnesFallToOther() throws Exception {
        ActionMapping mapping = new ActionMapping();
        for (String name : new String[] { "profile/register", "profile/registerok", "wdt_error" }) {
            mapping.addForwardConfig(new ActionForward(name, "/" + name + ".jsp", false));
        }
        // The asserts below read the runtime support with create set to false, so one must already
        // be in the session by then; the test calls checkSignon first.
        action.checkSignon(mapping, request);

        assertEquals("profile/registerok", action.getForward("REGISTEROK", mapping, session).getName());
        // Blanks around a known flow value are ignored, and a known value leaves no error code
        // behind.
        assertEquals("profile/register", action.getForward(" USEREXISTS ", mapping, session).getName());
        assertNull(WebIntRuntimeSupport.getInstance(session, false).getErrorCode());

        // An unknown value falls to the wdt_error forward and records IWTF0003E in the session's
        // runtime support; an empty string is handled the same way.
        assertEquals("wdt_error", action.getForward("NOSUCHVALUE", mapping, session).getName());
        assertEquals("IWTF0003E", WebIntRuntimeSupport.getInstance(session, false).getErrorCode());
        assertEquals("wdt_error", action.getForward("", mapping, session).getName());
        // Only null is refused outright, with the value quoted in the error code.
        try {
            action.getForward(null, mapping, session);
            fail();
        } catch (WebIntRuntimeException e) {
            assertEquals("FLWCTRL_VALUE_NOT_FOUND 'null'", e.getErrorCode());
        }
    }

    @Test
    public void employeeNumbersBecomeDecimalText() {
        assertEquals("0", action.stripNonNumeric("", 6, 0));
        assertEquals("123", action.stripNonNumeric("123", 6, 0));
        // Each blank or comma becomes a decimal point, so "1,2,3" gives "1.2.3", which is no valid
        // number; RegisterIT expects that to end on the error page.
        assertEquals("-12.34", action.stripNonNumeric("-12 34", 6, 0));
        assertEquals("1.2.3", action.stripNonNumeric("1,2,3", 6, 0));
    }

    @Test
    public void listIndicesBecomeOptionTextsOnce() {
        // The options for field i_title are kept under "_v" plus the field name. Index "1" maps to
        // "Ms.", while "x" (not a number) and "2" (past the end) stay as they were.
        attributes.put("_vi_title", new String[] { "Mr.", "Ms." });
        String[] submitted = { "1", "x", "2" };
        RegisterAction.mapListOptionValues("i_title", submitted, request);
        assertArrayEquals(new String[] { "Ms.", "x", "2" }, submitted);
        // The list is removed once it has been used, so the second call below finds no list and
        // leaves "0" unmapped instead of turning it into "Mr.".
        assertNull(attributes.get("_vi_title"));

        String[] again = { "0" };
        RegisterAction.mapListOptionValues("i_title", again, request);
        assertArrayEquals(new String[] { "0" }, again);
    }
}
