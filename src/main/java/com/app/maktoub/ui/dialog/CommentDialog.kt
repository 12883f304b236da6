/*
 * Shows a bottom sheet that offers to delete or report a comment and sends the chosen action to
 * the listener. The sheet then closes. Which action is shown depends on whether the viewer's id
 * matches the id of the comment's author.
 */
package com.app.maktoub.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.app.maktoub.R
import com.app.maktoub.ui.listener.CommentDialogListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommentDialog(private var userId : String = "", private var commentUserId : String = "", private var listener: CommentDialogListener? = null) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which onCreate ensures.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

 override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_comment, container, false)
    }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One brought back by the fragment manager after a recreation has no listener, so it closes.
        if (listener == null) return dismiss()

        // Equal ids mean the viewer wrote the comment, so only delete is shown. Otherwise only
        // report is shown. The divider is hidden in both branches, and two empty default ids also
        // count as equal.
        if (userId == commentUserId)
        {
            requireView().findViewById<LinearLayout>(R.id.btnReportComment).visibility = View.GONE
            requireView().findViewById<View>(R.id.divider).visibility = View.GONE
        }
        else
        {
            requireView().findViewById<LinearLayout>(R.id.btnDeleteComment).visibility = View.GONE
            requireView().findViewById<View>(R.id.divider).visibility = View.GONE
        }

        // Both action handlers call the listener first and then dismiss, so the listener acts
        // before the sheet goes away.
        requireView().findViewById<LinearLayout>(R.id.btnDeleteComment).setOnClickListener {
            listener?.deleteComment()
            dismiss()
        }


        requireView().findViewById<LinearLayout>(R.id.btnReportComment).setOnClickListener {
            listener?.reportComment()
            dismiss()

        }

       // Closing only dismisses the sheet and sends nothing to the listener.
       requireView().findViewById<LinearLayout>(R.id.btn_close).setOnClickListener {
           dismiss()
       }
    }
}
