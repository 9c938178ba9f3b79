/*
 * Binds an evaluation-detail screen: it holds typed references to 25 views taken from the inflated
 * layout, takes ten variable ids through setVariable or typed setters, and writes four
 * EvaluateItem records, two DealParcel records and derived visibilities into those views in
 * executeBindings. Each setter stores its value, ORs one bit into mDirtyFlags under the object
 * lock and requests a rebind. executeBindings snapshots and clears those bits, then updates only
 * the view groups whose own bit or the full-rebind bit 0x400 is set. Null evaluation texts are
 * replaced with a shared no-content string, and two layouts are shown or hidden by comparing
 * comment against score and against remark.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateDetailActivity;

import app.data.model.EvaluateItem;
import app.deal.dto.DealParcel;

/**
 * Concrete binding whose view fields are filled by array index. The variable fields it writes,
 * such as mFirstEvaluation, are inherited from ActivityEvaluateDetailBinding.
 */
public class ActivityEvaluateDetailBindingImpl extends ActivityEvaluateDetailBinding  {

    /**
     * Both static tables are null, so there are no included layouts and no views reached only by
     * id; every view field below comes from an index in the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each view field is final and assigned once in the three-argument constructor. Which data
     * lands in which view is decided in executeBindings, not by the field names; for example
     * firstNameText shows the first evaluation's content and footerText its name.
     */
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.LinearLayout ratingLayout;
    @NonNull
    public final android.widget.RatingBar firstRating;
    @NonNull
    public final android.widget.TextView firstNameText;
    @NonNull
    public final android.widget.TextView firstScoreText;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final android.widget.TextView secondNameText;
    @NonNull
    public final android.widget.TextView secondScoreText;
    @NonNull
    public final android.widget.TextView secondCommentText;
    @NonNull
    public final android.widget.RatingBar secondRating;
    @NonNull
    public final android.widget.TextView secondDateText;
    @NonNull
    public final android.widget.TextView secondTimeText;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.TextView thirdScoreText;
    @NonNull
    public final android.widget.TextView thirdNameText;
    @NonNull
    public final android.widget.RatingBar thirdRating;
    @NonNull
    public final android.widget.TextView thirdCommentText;
    @NonNull
    public final android.widget.TextView thirdDateText;
    @NonNull
    public final android.widget.TextView fourthNameText;
    @NonNull
    public final android.widget.TextView fourthScoreText;
    @NonNull
    public final android.widget.RatingBar fourthRating;
    @NonNull
    public final android.widget.TextView fourthCommentText;
    @NonNull
    public final android.widget.TextView fourthDateText;
    @NonNull
    public final android.widget.TextView fourthTimeText;
    @NonNull
    public final android.widget.TextView footerText;

    /**
     * Inflation entry point: mapBindings walks the root view and collects 25 views into an array,
     * and the three-argument constructor unpacks it by index. Indices 0 through 24 are all used.
     */
    public ActivityEvaluateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type, so a layout whose view at an index has another type
     * fails here with ClassCastException. Passing 0 as the local field count means no observable
     * fields are tracked, which is why onFieldChange returns false.
     */
    public ActivityEvaluateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.infoLayout = (android.widget.LinearLayout) bindings[0];
        this.infoLayout.setTag(null);
        this.ratingLayout = (android.widget.LinearLayout) bindings[1];
        this.ratingLayout.setTag(null);
        this.firstRating = (android.widget.RatingBar) bindings[10];
        this.firstRating.setTag(null);
        this.firstNameText = (android.widget.TextView) bindings[11];
        this.firstNameText.setTag(null);
        this.firstScoreText = (android.widget.TextView) bindings[12];
        this.firstScoreText.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[13];
        this.secondLayout.setTag(null);
        this.secondNameText = (android.widget.TextView) bindings[14];
        this.secondNameText.setTag(null);
        this.secondScoreText = (android.widget.TextView) bindings[15];
        this.secondScoreText.setTag(null);
        this.secondCommentText = (android.widget.TextView) bindings[16];
        this.secondCommentText.setTag(null);
        this.secondRating = (android.widget.RatingBar) bindings[17];
        this.secondRating.setTag(null);
        this.secondDateText = (android.widget.TextView) bindings[18];
        this.secondDateText.setTag(null);
        this.secondTimeText = (android.widget.TextView) bindings[19];
        this.secondTimeText.setTag(null);
        this.headerText = (android.widget.TextView) bindings[2];
        this.headerText.setTag(null);
        this.thirdScoreText = (android.widget.TextView) bindings[20];
        this.thirdScoreText.setTag(null);
        this.thirdNameText = (android.widget.TextView) bindings[21];
        this.thirdNameText.setTag(null);
        this.thirdRating = (android.widget.RatingBar) bindings[22];
        this.thirdRating.setTag(null);
        this.thirdCommentText = (android.widget.TextView) bindings[23];
        this.thirdCommentText.setTag(null);
        this.thirdDateText = (android.widget.TextView) bindings[24];
        this.thirdDateText.setTag(null);
        this.fourthNameText = (android.widget.TextView) bindings[3];
        this.fourthNameText.setTag(null);
        this.fourthScoreText = (android.widget.TextView) bindings[4];
        this.fourthScoreText.setTag(null);
        this.fourthRating = (android.widget.RatingBar) bindings[5];
        this.fourthRating.setTag(null);
        this.fourthCommentText = (android.widget.TextView) bindings[6];
        this.fourthCommentText.setTag(null);
        this.fourthDateText = (android.widget.TextView) bindings[7];
        this.fourthDateText.setTag(null);
        this.fourthTimeText = (android.widget.TextView) bindings[8];
        this.fourthTimeText.setTag(null);
        this.footerText = (android.widget.TextView) bindings[9];
        this.footerText.setTag(null);
        // invalidateAll must come after every view field is assigned, because the pass it
        // schedules writes into all of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x400. That bit is part of every group mask in
     * executeBindings, so the next pass rewrites all views from the current variable values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags, and again
     * after any setter runs. The read takes the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter, for example id 12 to setSecondEvaluation and id 33
     * to setSecondDetail. Unrecognised ids return false so the caller can tell the variable is not
     * part of this layout. A value of the wrong type for a known id throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setFirstEvaluation((EvaluateItem) variable);
        }
        else if (26 == variableId) {
            setScore((String) variable);
        }
        else if (6 == variableId) {
            setFirstDetail((DealParcel) variable);
        }
        else if (24 == variableId) {
            setFourthEvaluation((EvaluateItem) variable);
        }
        else if (36 == variableId) {
            setThirdEvaluation((EvaluateItem) variable);
        }
        else if (7 == variableId) {
            setActivity((EvaluateDetailActivity) variable);
        }
        else if (12 == variableId) {
            setSecondEvaluation((EvaluateItem) variable);
        }
        else if (18 == variableId) {
            setRemark((String) variable);
        }
        else if (40 == variableId) {
            setComment((String) variable);
        }
        else if (33 == variableId) {
            setSecondDetail((DealParcel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR its own bit into mDirtyFlags under
     * the lock, notify listeners with the id setVariable uses, then request a rebind. This one
     * owns bit 0x1, so the following pass refreshes only firstRating, firstNameText,
     * firstScoreText and footerText.
     */
    @Override
    public void setFirstEvaluation(@Nullable EvaluateItem FirstEvaluation) {
        this.mFirstEvaluation = FirstEvaluation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Owns bit 0x2, which feeds only the secondLayout visibility test; the score text itself is
     * never written to a view.
     */
    @Override
    public void setScore(@Nullable String Score) {
        this.mScore = Score;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Owns bit 0x4, which drives headerText, fourthNameText and fourthTimeText.
     */
    @Override
    public void setFirstDetail(@Nullable DealParcel FirstDetail) {
        this.mFirstDetail = FirstDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Owns bit 0x8, which drives the third* rating views, not the fourth* ones.
     */
    @Override
    public void setFourthEvaluation(@Nullable EvaluateItem FourthEvaluation) {
        this.mFourthEvaluation = FourthEvaluation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Owns bit 0x10, which drives fourthScoreText, fourthRating, fourthCommentText and
     * fourthDateText.
     */
    @Override
    public void setThirdEvaluation(@Nullable EvaluateItem ThirdEvaluation) {
        this.mThirdEvaluation = ThirdEvaluation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateDetailActivity Activity) {
    }
    /**
     * Owns bit 0x40, which drives secondCommentText, secondRating, secondDateText and
     * secondTimeText.
     */
    @Override
    public void setSecondEvaluation(@Nullable EvaluateItem SecondEvaluation) {
        this.mSecondEvaluation = SecondEvaluation;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Owns bit 0x80. Like score, remark is only compared, and it decides whether ratingLayout is
     * shown.
     */
    @Override
    public void setRemark(@Nullable String Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Owns bit 0x100, which is in both visibility masks (0x502 and 0x580). Changing comment
     * therefore re-evaluates both secondLayout and ratingLayout.
     */
    @Override
    public void setComment(@Nullable String Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Owns bit 0x200, which drives secondNameText, secondScoreText and thirdScoreText.
     */
    @Override
    public void setSecondDetail(@Nullable DealParcel SecondDetail) {
        this.mSecondDetail = SecondDetail;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so there is no field change to
     * react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in two phases: it first computes every value whose mask is dirty, then writes to the
     * views. Each write is guarded by the same mask that computed its value, so views whose inputs
     * did not change keep their current content.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock. A setter that runs while views
        // are being written leaves its bit set for the following pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass uses one set of references even
        // if a setter replaces a field meanwhile.
        EvaluateItem firstEvaluation = mFirstEvaluation;
        String score = mScore;
        DealParcel firstDetail = mFirstDetail;
        EvaluateItem fourthEvaluation = mFourthEvaluation;
        EvaluateItem thirdEvaluation = mThirdEvaluation;
        EvaluateItem secondEvaluation = mSecondEvaluation;
        String remark = mRemark;
        String comment = mComment;
        DealParcel secondDetail = mSecondDetail;

        // 0x401 combines this variable's bit with the full-rebind bit. After setFirstEvaluation
        // (0x1) or invalidateAll (0x400) the result is nonzero. After only setScore (0x2) it is 0,
        // and every first-evaluation view is left as it was.
        long firstEvaluationDirty = dirtyFlags & 0x401L;
        String firstEvaluationName = null;
        String firstEvaluationRemark = null;
        String firstEvaluationContent = null;
        int firstEvaluationRating = 0;
        boolean firstEvaluationRemarkNull = false;
        boolean firstEvaluationContentNull = false;
        if (firstEvaluationDirty != 0) {
            // A null item leaves name, remark and content null and rating 0. The views then show
            // the no-content text for content and remark, no name and a zero rating.
            if (firstEvaluation != null) {
                firstEvaluationRating = firstEvaluation.getRating();
                firstEvaluationName = firstEvaluation.getName();
                firstEvaluationRemark = firstEvaluation.getRemark();
                firstEvaluationContent = firstEvaluation.getContent();
            }
            // The null checks are kept as booleans because the fallback text is chosen later,
            // after all variables have been read.
            firstEvaluationRemarkNull = firstEvaluationRemark == null;
            firstEvaluationContentNull = firstEvaluationContent == null;
            if (firstEvaluationDirty != 0) {
                // These bits record which side of each null test was taken. All of them lie above
                // 0x7FF, so they never match any group mask tested later and cannot trigger extra
                // view updates.
                dirtyFlags |= firstEvaluationRemarkNull ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x401L) != 0) {
                dirtyFlags |= firstEvaluationContentNull ? 0x10000000L : 0x8000000L;
            }
        }

        String firstDetailName = null;
        String firstDetailNumber = null;
        String firstDetailTime = null;
        // Only the cargo description, deal number and creation time are read. With a null detail
        // all three stay null and the three bound views are set to no text.
        if ((dirtyFlags & 0x404L) != 0 && firstDetail != null) {
            firstDetailTime = firstDetail.getCreateTime();
            firstDetailNumber = firstDetail.getDealNo();
            firstDetailName = firstDetail.getCargoDescription();
        }

        // Same pattern as the first evaluation, with mask 0x408 (bit 0x8 plus the full-rebind
        // bit).
        long fourthEvaluationDirty = dirtyFlags & 0x408L;
        String fourthEvaluationName = null;
        String fourthEvaluationRemark = null;
        String fourthEvaluationContent = null;
        int fourthEvaluationRating = 0;
        boolean fourthEvaluationContentNull = false;
        boolean fourthEvaluationRemarkNull = false;
        if (fourthEvaluationDirty != 0) {
            if (fourthEvaluation != null) {
                fourthEvaluationContent = fourthEvaluation.getContent();
                fourthEvaluationRating = fourthEvaluation.getRating();
                fourthEvaluationName = fourthEvaluation.getName();
                fourthEvaluationRemark = fourthEvaluation.getRemark();
            }
            fourthEvaluationContentNull = fourthEvaluationContent == null;
            fourthEvaluationRemarkNull = fourthEvaluationRemark == null;
            if (fourthEvaluationDirty != 0) {
                dirtyFlags |= fourthEvaluationContentNull ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x408L) != 0) {
                dirtyFlags |= fourthEvaluationRemarkNull ? 0x4000L : 0x2000L;
            }
        }

        // Same pattern with mask 0x410 (bit 0x10 plus the full-rebind bit).
        long thirdEvaluationDirty = dirtyFlags & 0x410L;
        String thirdEvaluationName = null;
        String thirdEvaluationRemark = null;
        String thirdEvaluationContent = null;
        int thirdEvaluationRating = 0;
        boolean thirdEvaluationRemarkNull = false;
        boolean thirdEvaluationContentNull = false;
        if (thirdEvaluationDirty != 0) {
            if (thirdEvaluation != null) {
                thirdEvaluationName = thirdEvaluation.getName();
                thirdEvaluationRating = thirdEvaluation.getRating();
                thirdEvaluationRemark = thirdEvaluation.getRemark();
                thirdEvaluationContent = thirdEvaluation.getContent();
            }
            thirdEvaluationRemarkNull = thirdEvaluationRemark == null;
            thirdEvaluationContentNull = thirdEvaluationContent == null;
            if (thirdEvaluationDirty != 0) {
                dirtyFlags |= thirdEvaluationRemarkNull ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x410L) != 0) {
                dirtyFlags |= thirdEvaluationContentNull ? 0x400000L : 0x200000L;
            }
        }

        // Same pattern with mask 0x440 (bit 0x40 plus the full-rebind bit).
        long secondEvaluationDirty = dirtyFlags & 0x440L;
        String secondEvaluationName = null;
        String secondEvaluationRemark = null;
        String secondEvaluationContent = null;
        int secondEvaluationRating = 0;
        boolean secondEvaluationRemarkNull = false;
        boolean secondEvaluationContentNull = false;
        if (secondEvaluationDirty != 0) {
            if (secondEvaluation != null) {
                secondEvaluationRemark = secondEvaluation.getRemark();
                secondEvaluationContent = secondEvaluation.getContent();
                secondEvaluationRating = secondEvaluation.getRating();
                secondEvaluationName = secondEvaluation.getName();
            }
            secondEvaluationRemarkNull = secondEvaluationRemark == null;
            secondEvaluationContentNull = secondEvaluationContent == null;
            if (secondEvaluationDirty != 0) {
                dirtyFlags |= secondEvaluationRemarkNull ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x440L) != 0) {
                dirtyFlags |= secondEvaluationContentNull ? 0x100000L : 0x80000L;
            }
        }

        // Both default to 0, which equals View.VISIBLE. Each is only applied when its own mask
        // (0x502 or 0x580) is dirty, the same condition under which it is computed, so the default
        // is never written by itself.
        int secondLayoutVisibility = 0;
        int ratingLayoutVisibility = 0;
        // 0x582 is the union of score (0x2), remark (0x80), comment (0x100) and the full rebind
        // (0x400). Each inner test narrows it to the variables its comparison reads.
        if ((dirtyFlags & 0x582L) != 0) {
            long scoreDirty = dirtyFlags & 0x502L;
            if (scoreDirty != 0) {
                // reference comparison of the two strings
                boolean commentIsScore = comment == score;
                if (scoreDirty != 0) {
                    dirtyFlags |= commentIsScore ? 0x1000000L : 0x800000L;
                }
                // Example: after invalidateAll with neither comment nor score set, both are null,
                // the comparison is true and secondLayout becomes visible. A comment and a score
                // with equal text held in two different String objects give GONE.
                secondLayoutVisibility = commentIsScore ? View.VISIBLE : View.GONE;
            }
            long remarkDirty = dirtyFlags & 0x580L;
            if (remarkDirty != 0) {
                boolean commentIsRemark = comment == remark;
                if (remarkDirty != 0) {
                    dirtyFlags |= commentIsRemark ? 0x10000L : 0x8000L;
                }
                // ratingLayout follows the same rule, comparing comment with remark.
                ratingLayoutVisibility = commentIsRemark ? View.VISIBLE : View.GONE;
            }
        }

        // 0x600 is secondDetail's bit 0x200 plus the full-rebind bit.
        long secondDetailDirty = dirtyFlags & 0x600L;
        String secondDetailName = null;
        String secondDetailNumber = null;
        String secondDetailTime = null;
        if (secondDetailDirty != 0 && secondDetail != null) {
            secondDetailName = secondDetail.getCargoDescription();
            secondDetailNumber = secondDetail.getDealNo();
            secondDetailTime = secondDetail.getCreateTime();
        }

        // missing texts fall back to the no-content text
        String fourthEvaluationContentText = null;
        String fourthEvaluationRemarkText = null;
        if (fourthEvaluationDirty != 0) {
            // Only null triggers the fallback; an empty string from the item is shown as it is.
            // Each fallback is read from the Resources of the view that will display it.
            fourthEvaluationContentText = fourthEvaluationContentNull ? thirdCommentText.getResources().getString(R.string.name_no_content_text) : fourthEvaluationContent;
            fourthEvaluationRemarkText = fourthEvaluationRemarkNull ? thirdDateText.getResources().getString(R.string.name_no_content_text) : fourthEvaluationRemark;
        }
        String firstEvaluationContentText = null;
        String firstEvaluationRemarkText = null;
        if (firstEvaluationDirty != 0) {
            firstEvaluationRemarkText = firstEvaluationRemarkNull ? firstScoreText.getResources().getString(R.string.name_no_content_text) : firstEvaluationRemark;
            firstEvaluationContentText = firstEvaluationContentNull ? firstNameText.getResources().getString(R.string.name_no_content_text) : firstEvaluationContent;
        }
        String secondEvaluationContentText = null;
        String secondEvaluationRemarkText = null;
        if (secondEvaluationDirty != 0) {
            secondEvaluationContentText = secondEvaluationContentNull ? secondDateText.getResources().getString(R.string.name_no_content_text) : secondEvaluationContent;
            secondEvaluationRemarkText = secondEvaluationRemarkNull ? secondTimeText.getResources().getString(R.string.name_no_content_text) : secondEvaluationRemark;
        }
        String thirdEvaluationContentText = null;
        String thirdEvaluationRemarkText = null;
        if (thirdEvaluationDirty != 0) {
            thirdEvaluationContentText = thirdEvaluationContentNull ? fourthCommentText.getResources().getString(R.string.name_no_content_text) : thirdEvaluationContent;
            thirdEvaluationRemarkText = thirdEvaluationRemarkNull ? fourthDateText.getResources().getString(R.string.name_no_content_text) : thirdEvaluationRemark;
        }

        // View writes start here, each block guarded by the mask that computed its values.
        if ((dirtyFlags & 0x580L) != 0) {
            this.ratingLayout.setVisibility(ratingLayoutVisibility);
        }
        if (firstEvaluationDirty != 0) {
            // The first evaluation's rating goes to firstRating, its content to firstNameText, its
            // remark to firstScoreText and its name to footerText.
            RatingBarBindingAdapter.setRating(this.firstRating, firstEvaluationRating);
            TextViewBindingAdapter.setText(this.firstNameText, firstEvaluationContentText);
            TextViewBindingAdapter.setText(this.firstScoreText, firstEvaluationRemarkText);
            TextViewBindingAdapter.setText(this.footerText, firstEvaluationName);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            this.secondLayout.setVisibility(secondLayoutVisibility);
        }
        // secondDetail spreads across two groups of views: cargo description and time go to
        // secondNameText and secondScoreText, while the deal number goes to thirdScoreText.
        if (secondDetailDirty != 0) {
            TextViewBindingAdapter.setText(this.secondNameText, secondDetailName);
            TextViewBindingAdapter.setText(this.secondScoreText, secondDetailTime);
            TextViewBindingAdapter.setText(this.thirdScoreText, secondDetailNumber);
        }
        if (secondEvaluationDirty != 0) {
            TextViewBindingAdapter.setText(this.secondCommentText, secondEvaluationName);
            RatingBarBindingAdapter.setRating(this.secondRating, secondEvaluationRating);
            TextViewBindingAdapter.setText(this.secondDateText, secondEvaluationContentText);
            TextViewBindingAdapter.setText(this.secondTimeText, secondEvaluationRemarkText);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // firstDetail's cargo description is shown in headerText; its deal number and time
            // fill fourthNameText and fourthTimeText.
            TextViewBindingAdapter.setText(this.headerText, firstDetailName);
            TextViewBindingAdapter.setText(this.fourthNameText, firstDetailNumber);
            TextViewBindingAdapter.setText(this.fourthTimeText, firstDetailTime);
        }
        if (fourthEvaluationDirty != 0) {
            // fourthEvaluation fills the third* views (name, rating, content, remark).
            TextViewBindingAdapter.setText(this.thirdNameText, fourthEvaluationName);
            RatingBarBindingAdapter.setRating(this.thirdRating, fourthEvaluationRating);
            TextViewBindingAdapter.setText(this.thirdCommentText, fourthEvaluationContentText);
            TextViewBindingAdapter.setText(this.thirdDateText, fourthEvaluationRemarkText);
        }
        if (thirdEvaluationDirty != 0) {
            // thirdEvaluation fills the fourth* views, the mirror of the block above.
            TextViewBindingAdapter.setText(this.fourthScoreText, thirdEvaluationName);
            RatingBarBindingAdapter.setRating(this.fourthRating, thirdEvaluationRating);
            TextViewBindingAdapter.setText(this.fourthCommentText, thirdEvaluationContentText);
            TextViewBindingAdapter.setText(this.fourthDateText, thirdEvaluationRemarkText);
        }
    }
    // one bit per variable, 0x400 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
