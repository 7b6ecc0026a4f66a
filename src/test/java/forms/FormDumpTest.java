package forms;

import static org.junit.Assert.assertTrue;

import com.ibm.iseries.webint.ISeriesActionFormInterface;

import org.junit.Test;

/**
 * The form dumps that runtime support records for each request, with a value stored that is no
 * String array, as setObjectValue and setImageButtonData store them.
 */
public class FormDumpTest {

    @Test
    public void everyFormListsValuesThatAreNoArray() throws Exception {
        for (String name : new String[] { "Chgpwd", "Deleteprofile", "Getperson", "Login", "Logout2", "Manage",
                "Manages", "Refresh", "Register", "Reportto", "Samemanager", "Search", "Update" }) {
            for (String kind : new String[] { "InputForm", "OutputForm" }) {
                if (name.equals("Logout2") && kind.equals("OutputForm")) {
                    continue;
                }
                ISeriesActionFormInterface form = (ISeriesActionFormInterface)Class.forName("forms." + name + kind)
                        .newInstance();
                form.setValues("list", new String[] { "x", "y" });
                form.setObjectValue("button", "img");
                assertTrue(name + kind, form.trace().contains("[img]") && form.trace().contains("[y] [x]"));
                assertTrue(name + kind, form.getValuesString().contains("button=['img']"));
            }
        }
    }
}
