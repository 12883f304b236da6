/*
 * Binds the post-topic screen layout to typed fields. bind looks up each of the twenty-one
 * required child views by id under a root view and passes them to the private constructor,
 * together with the root cast to ConstraintLayout, so callers read fields instead of repeating
 * lookups. Both inflate overloads inflate the layout first and then delegate to bind. If any view
 * is absent, bind stops at the first missing id and throws NullPointerException naming that
 * resource.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

/**
 * Instances are plain holders: every field is final and set once in the constructor, so a binding
 * stays tied to the view hierarchy it was built from.
 */
public final class ActivityPostTopicBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, kept private and exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView attachmentImageView;

    public final ConstraintLayout attachmentLayout;

    public final View bottomView;

    public final AppCompatImageView btnBack;

    public final AppCompatImageView btnCancelAttachment;

    public final Button btnPostTopic;

    public final AppCompatEditText edtComment;

    public final AppCompatEditText edtTitle;

    public final RadioButton rbBoth;

    public final RadioButton rbFemale;

    public final RadioButton rbMale;

    public final RadioGroup rgTopic;

    public final Spinner spinnerCategory;

    public final View spinnerView;

    public final ConstraintLayout toolbar;

    public final AppCompatTextView tvAttachment;

    public final AppCompatTextView tvComment;

    public final AppCompatTextView tvSpinner;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvTitle1;

    public final AppCompatTextView tvViewTopic;

    /**
     * Private so that bind is the only way to build an instance, which guarantees every view
     * argument passed in has already been checked for null.
     */
    private ActivityPostTopicBinding(ConstraintLayout rootView, AppCompatImageView attachmentImageView,
            ConstraintLayout attachmentLayout, View bottomView, AppCompatImageView btnBack,
            AppCompatImageView btnCancelAttachment, Button btnPostTopic, AppCompatEditText edtComment,
            AppCompatEditText edtTitle, RadioButton rbBoth, RadioButton rbFemale, RadioButton rbMale,
            RadioGroup rgTopic, Spinner spinnerCategory, View spinnerView, ConstraintLayout toolbar,
            AppCompatTextView tvAttachment, AppCompatTextView tvComment, AppCompatTextView tvSpinner,
            AppCompatTextView tvTitle, AppCompatTextView tvTitle1, AppCompatTextView tvViewTopic) {
        this.rootView = rootView;
        this.attachmentImageView = attachmentImageView;
        this.attachmentLayout = attachmentLayout;
        this.bottomView = bottomView;
        this.btnBack = btnBack;
        this.btnCancelAttachment = btnCancelAttachment;
        this.btnPostTopic = btnPostTopic;
        this.edtComment = edtComment;
        this.edtTitle = edtTitle;
        this.rbBoth = rbBoth;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgTopic = rgTopic;
        this.spinnerCategory = spinnerCategory;
        this.spinnerView = spinnerView;
        this.toolbar = toolbar;
        this.tvAttachment = tvAttachment;
        this.tvComment = tvComment;
        this.tvSpinner = tvSpinner;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvViewTopic = tvViewTopic;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated root is returned unattached.
     */
    public static ActivityPostTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with false and the view is added by hand afterwards, because
     * inflating with attach set to true would return the parent rather than the layout root. When
     * attachToParent is true, parent must be non-null or addView fails.
     */
    public static ActivityPostTopicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_post_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated activity_post_topic always goes through the same null checks as any
        // other view handed to bind.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing every required id; otherwise the cast in the
     * return statement or a missing-id check fails.
     */
    public static ActivityPostTopicBinding bind(View rootView) {
        // Holds the id currently being looked up, so that after a break it still names the view
        // that was not found.
        int id;
        // Labeled block: every successful path ends in the return inside it, so the code after the
        // block runs only when some break has fired.
        missingId: {
            id = R.id.attachment_image_view;
            // findChildViewById searches below rootView and is generic, so the result is cast to
            // the declared field type at this assignment. A view of the wrong class fails here
            // with ClassCastException rather than returning null.
            AppCompatImageView attachmentImageView = 
            ViewBindings.findChildViewById(rootView, id);
            if (attachmentImageView == null) {
                break missingId;
            }
            id = R.id.attachment_layout;
            ConstraintLayout attachmentLayout = 
            ViewBindings.findChildViewById(rootView, id);
            if (attachmentLayout == null) {
                break missingId;
            }
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            // Lookups run in a fixed order and stop at the first failure. For example, if btn_back
            // is absent, the first three checks pass, id becomes R.id.btn_back, the lookup returns
            // null and control jumps to the error path.
            id = R.id.btn_back;
            AppCompatImageView btnBack = 
            ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_cancel_attachment;
            AppCompatImageView btnCancelAttachment = 
            ViewBindings.findChildViewById(rootView, id);
            if (btnCancelAttachment == null) {
                break missingId;
            }
            id = R.id.btn_post_topic;
            Button btnPostTopic = ViewBindings.findChildViewById(rootView, id);
            if (btnPostTopic == null) {
                break missingId;
            }
            id = R.id.edt_comment;
            AppCompatEditText edtComment = ViewBindings.findChildViewById(rootView, id);
            if (edtComment == null) {
                break missingId;
            }
            id = R.id.edt_title;
            AppCompatEditText edtTitle = ViewBindings.findChildViewById(rootView, id);
            if (edtTitle == null) {
                break missingId;
            }
            id = R.id.rb_both;
            RadioButton rbBoth = ViewBindings.findChildViewById(rootView, id);
            if (rbBoth == null) {
                break missingId;
            }
            id = R.id.rb_female;
            RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
            if (rbFemale == null) {
                break missingId;
            }
            id = R.id.rb_male;
            RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
            if (rbMale == null) {
                break missingId;
            }
            id = R.id.rg_topic;
            RadioGroup rgTopic = ViewBindings.findChildViewById(rootView, id);
            if (rgTopic == null) {
                break missingId;
            }
            id = R.id.spinner_category;
            Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCategory == null) {
                break missingId;
            }
            id = R.id.spinner_view;
            View spinnerView = ViewBindings.findChildViewById(rootView, id);
            if (spinnerView == null) {
                break missingId;
            }
            // The toolbar is checked like any other required view: nothing in this method treats
            // any id as optional.
            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_attachment;
            AppCompatTextView tvAttachment = 
            ViewBindings.findChildViewById(rootView, id);
            if (tvAttachment == null) {
                break missingId;
            }
            id = R.id.tv_comment;
            AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }
            id = R.id.tv_spinner;
            AppCompatTextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinner == null) {
                break missingId;
            }
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_title_1;
            AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }
            // Last check; reaching the return below means all twenty-one lookups produced non-null
            // views.
            id = R.id.tv_view_topic;
            AppCompatTextView tvViewTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvViewTopic == null) {
                break missingId;
            }
            // The constructor arguments follow the same order as its parameter list, and the root
            // cast is safe only for the ConstraintLayout root this layout is expected to have.
            return new ActivityPostTopicBinding((ConstraintLayout) rootView, attachmentImageView,
                    attachmentLayout, bottomView, btnBack, btnCancelAttachment, btnPostTopic, edtComment,
                    edtTitle, rbBoth, rbFemale, rbMale, rgTopic, spinnerCategory, spinnerView, toolbar, tvAttachment,
                    tvComment, tvSpinner, tvTitle, tvTitle1, tvViewTopic);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // reads like com.app.maktoub:id/btn_back instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and inflate never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
