/*
 * Static helpers that test and close the app's popups and editors, with one overload per type.
 * isAvailable is true only for a non-null view that reports itself showing. performIfAvailable
 * runs that check and then calls the type's own closing or escape method, returning whether it
 * made the call. matchesId adds an id comparison on top of isAvailable. Overloads are picked at
 * compile time from the argument's declared type, and null views always get false without being
 * dereferenced.
 */
package br.com.talverel.appTotemBase.view;

import br.com.talverel.appTotemBase.n.EditorState;
import br.com.talverel.appTotemBase.n.MenuId;
import br.com.talverel.appTotemBase.popup.AutoWPopup;
import br.com.talverel.appTotemBase.popup.BlueBoxAutoTestePopup;
import br.com.talverel.appTotemBase.popup.ClockAdjustPopup;
import br.com.talverel.appTotemBase.popup.CurecaSelectPopup;
import br.com.talverel.appTotemBase.popup.MessageBox;
import br.com.talverel.appTotemBase.popup.ReferenceNamePopup;
import br.com.talverel.appTotemBase.popup.StatisticsPopup;
import br.com.talverel.appTotemBase.popup.CaptureDialog;
import br.com.talverel.appTotemBase.popup.TulipaEditorPopup;
import br.com.talverel.appTotemBase.popup.TulipaPopup;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.menu.SubMenuPopup;
import br.com.talverel.popup.PopupConfigMenu;

public class ValidityChecks
{
    // ---------------------------------------------------------------------
    public static boolean matchesId(SubMenuPopup view, MenuId id)
    {
        // True only when the submenu is showing and its menu code equals id.getId(). Because &&
        // stops at a null or hidden view, getMenuCode is never called on null.
        return (isAvailable("", view) && ((SubMenuPopup) view).getMenuCode() == id.getId());
    }


    // ---------------------------------------------------------------------
    public static boolean matchesId(NumericEditor view, EditorState state)
    {
        // The same rule for numeric editors, comparing getEditorId with the state's id.
        return (isAvailable("", view) && ((NumericEditor) view).getEditorId() == state.getId());
    }

    /**
     * Plain null-and-showing test; the overloads below repeat it with each type's own showing
     * method.
     */
    public static boolean isAvailable(String cmsg, MessageBox view)
    {
        return (view != null &&  ((MessageBox) view).isShowing());
    }

    // ---------------------------------------------------------------------
    public static boolean isAvailable(String cmsg, CurecaSelectPopup view)
    {
        // CurecaSelectPopup reports its visibility through isPopupShowing rather than isShowing.
        return view != null && ((CurecaSelectPopup) view).isPopupShowing();
    }


    // ---------------------------------------------------------------------
    public static boolean isAvailable(String cmsg, ReferenceNamePopup view)
    {
        return (view != null &&  ((ReferenceNamePopup) view).isShowing());
    }

    // ---------------------------------------------------------------------
    public static boolean isAvailable(String cmsg, TulipaPopup view)
    {
        return (view != null &&  ((TulipaPopup) view).isShowing());
    }

    // ---------------------------------------------------------------------
    public static boolean isAvailable(String cmsg, ClockAdjustPopup view)
    {
        return (view != null &&  ((ClockAdjustPopup) view).isShowing());
    }

    // ---------------------------------------------------------------------
    public static boolean isAvailable(String cmsg, BlueBoxAutoTestePopup view)
    {
        // For BlueBoxAutoTestePopup the showing test is estaExibindo.
        return (view != null &&  ((BlueBoxAutoTestePopup) view).estaExibindo());
    }

    // ---------------------------------------------------------------------
    public static boolean isAvailable(String cmsg, AutoWPopup view)
    {
        return (view != null &&  ((AutoWPopup) view).isShowing());
    }

    // ---------------------------------------------------------------------
    public static boolean isAvailable(String cmsg, TulipaEditorPopup view)
    {
        return (view != null &&  ((TulipaEditorPopup) view).isShowing());
    }

    // ---------------------------------------------------------------------
    public static boolean isAvailable(String cmsg, CaptureDialog view)
    {
        return view != null &&  ((CaptureDialog) view).isShowing();
    }

    // ---------------------------------------------------------------------
    public static boolean isAvailable(String cmsg, StatisticsPopup view)
    {
        return view != null &&  ((StatisticsPopup) view).isShowing();
    }

    // ---------------------------------------------------------------------
    public static boolean isAvailable(String cmsg, SubMenuPopup view)
    {
        return view != null && ((SubMenuPopup) view).isShowing();
    }

    // ---------------------------------------------------------------------
    public static boolean isAvailable(String cmsg, PopupConfigMenu view)
    {
        // Uses isPopupShowing, like CurecaSelectPopup.
        return view != null && ((PopupConfigMenu) view).isPopupShowing();
    }

	// ---------------------------------------------------------------------
    public static boolean isAvailable(String cmsg, NumericEditor view)
    {
        // Also the first half of matchesId for editors.
        return view != null && ((NumericEditor) view).isShowing();
    }

    // ---------------------------------------------------------------------
    public static boolean performIfAvailable(String cmsg, MessageBox view)
    {
        boolean ret = false;
        // Dismisses the box only while it is showing; for a null or hidden box nothing is called.
        if(isAvailable(cmsg, view))
        {
            ((MessageBox) view).dismiss();
            ret = true;
        }
        // True means the closing call was made, not that the view has already gone.
        return (ret);
    }

    // ---------------------------------------------------------------------
    public static boolean performIfAvailable(String cmsg, CurecaSelectPopup view)
    {
        boolean ret = false;
        // An open selection popup gets onEscape; otherwise false is returned.
        if(isAvailable(cmsg, view))
        {
            ((CurecaSelectPopup) view).onEscape();
            ret = true;
        }
        return (ret);
    }

    // ---------------------------------------------------------------------
    public static boolean performIfAvailable(String cmsg, ReferenceNamePopup view)
    {
        boolean ret = false;
        // Asks the popup through onDismissRequest instead of dismissing it directly.
        if(isAvailable(cmsg, view))
        {
            ((ReferenceNamePopup) view).onDismissRequest();
            ret = true;
        }
        return (ret);
    }

    // ---------------------------------------------------------------------
    public static boolean performIfAvailable(String cmsg, TulipaPopup view)
    {
        boolean ret = false;
        // TulipaPopup gets onHostStopped rather than a dismiss call.
        if(isAvailable(cmsg, view))
        {
            ((TulipaPopup) view).onHostStopped();
            ret = true;
        }
        return (ret);
    }

    // ---------------------------------------------------------------------
    public static boolean performIfAvailable(String cmsg, ClockAdjustPopup view)
    {
        boolean ret = false;
        if(isAvailable(cmsg, view))
        {
            ((ClockAdjustPopup) view).dismiss();
            ret = true;
        }
        return (ret);
    }

    // ---------------------------------------------------------------------
    public static boolean performIfAvailable(String cmsg, BlueBoxAutoTestePopup view)
    {
        boolean ret = false;
        // Closes through fecharPopup, the type's own close method.
        if(isAvailable(cmsg, view))
        {
            ((BlueBoxAutoTestePopup) view).fecharPopup();
            ret = true;
        }
        return (ret);
    }

    // ---------------------------------------------------------------------
    public static boolean performIfAvailable(String cmsg, AutoWPopup view)
    {
        boolean ret = false;
        if(isAvailable(cmsg, view))
        {
            ((AutoWPopup) view).dismiss();
            ret = true;
        }
        return (ret);
    }

    // ---------------------------------------------------------------------
    public static boolean performIfAvailable(String cmsg, TulipaEditorPopup view)
    {
        boolean ret = false;
        // TulipaEditorPopup and CaptureDialog are put away with hide rather than dismiss.
        if(isAvailable(cmsg, view))
        {
            ((TulipaEditorPopup) view).hide();
            ret = true;
        }
        return (ret);
    }

    // ---------------------------------------------------------------------
    public static boolean performIfAvailable(String cmsg, CaptureDialog view)
    {
        boolean ret = false;
        if(isAvailable(cmsg, view))
        {
            ((CaptureDialog) view).hide();
            ret = true;
        }
        return (ret);
    }

    // ---------------------------------------------------------------------
    public static boolean performIfAvailable(String cmsg, StatisticsPopup view)
    {
        boolean ret = false;
        if(isAvailable(cmsg, view))
        {
            ((StatisticsPopup) view).dismiss();
            ret = true;
        }
        return (ret);
    }

    // ---------------------------------------------------------------------
    public static boolean performIfAvailable(String cmsg, SubMenuPopup view)
    {
        boolean ret = false;
        // Submenus are closed with cancel.
        if(isAvailable(cmsg, view))
        {
            ((SubMenuPopup) view).cancel();
            ret = true;
        }
        return (ret);
    }

    // ---------------------------------------------------------------------
    public static boolean performIfAvailable(String cmsg, NumericEditor view)
    {
        boolean ret = false;
        // Editors are left through forceEscape.
        if(isAvailable(cmsg, view))
        {
            ((NumericEditor) view).forceEscape();
            ret = true;
        }
        return (ret);
    }

}
