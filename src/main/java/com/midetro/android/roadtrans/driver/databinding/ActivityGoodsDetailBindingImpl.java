/*
 * Binds a goods-detail screen. It holds one host activity and one CargoOrder, and copies the
 * order's fields into forty views, formatting some values, masking others and showing or hiding
 * rows. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and requests
 * a rebind. executeBindings later takes a snapshot of the bits, clears them and refreshes only
 * what the set bits cover: bit 1 is the activity, bit 2 the goods and bit 4 a full refresh, so
 * mask 5 selects listener work and mask 6 selects goods work. Two small listener classes forward
 * the left and right button clicks to the activity.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cargo.order.CargoOrder;
import app.driver.task.format.ClaimTextUtils;
import app.quotes.QuoteUtils;
import app.toast.CommonUtil;

import com.midetro.android.roadtrans.driver.activity.goods.GoodsDetailActivity;

/**
 * 货源详情 DataBinding 实现类
 */
public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding {

    /**
     * Null is passed to mapBindings in the first constructor, so no included layouts are mapped.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Null here means mapBindings collects only the tagged views, with no extra views located by
     * id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds =
            null;

    /**
     * Cached listener that reaches the activity's onQuotesClick. It is created on the first bind
     * that has an activity, then reused and re-pointed by setValue.
     */
    public OnQuotesClickListenerImpl mActivityOnQuotesClickListener;
    /**
     * Same caching for the delete handler, which is wired to the left button.
     */
    public OnClickListenerImpl mActivityOnDeleteClickListener;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root of the layout, held in bindings slot 0. Each mboundViewN field below holds slot N of
     * the array that mapBindings returns.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TableRow mboundView1;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final LinearLayout mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final TextView mboundView14;
    @NonNull
    public final LinearLayout mboundView15;
    @NonNull
    public final TextView mboundView16;
    @NonNull
    public final TextView mboundView17;
    @NonNull
    public final TextView mboundView18;
    @NonNull
    public final TextView mboundView19;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView20;
    @NonNull
    public final TableRow mboundView21;
    @NonNull
    public final TextView mboundView22;
    @NonNull
    public final TableRow mboundView23;
    @NonNull
    public final TextView mboundView24;
    @NonNull
    public final TextView mboundView25;
    @NonNull
    public final TableRow mboundView26;
    @NonNull
    public final TextView mboundView27;
    @NonNull
    public final TextView mboundView28;
    @NonNull
    public final TextView mboundView29;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView30;
    @NonNull
    public final TextView mboundView31;
    @NonNull
    public final TableRow mboundView32;
    @NonNull
    public final TextView mboundView33;
    @NonNull
    public final TextView mboundView34;
    @NonNull
    public final TableRow mboundView35;
    @NonNull
    public final TextView mboundView36;
    @NonNull
    public final LinearLayout mboundView37;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;

    public ActivityGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a 40-slot array (slots 0 to 39) and hands it to the second
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public ActivityGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 39 becomes leftButton and slot 38 becomes rightButton in the base class. The 0
        // means no observable fields are watched, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[39]
            , (AppCompatButton) bindings[38]
            );
        // Each view's tag is cleared once the view is stored in its field, so the views no longer
        // carry the markers mapBindings used to find them.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TableRow) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TableRow) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TableRow) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TableRow) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TableRow) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (TableRow) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first full bind, so every view is filled even before setActivity or setGoods is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 & 5 and 4 & 6 are both nonzero, so the next executeBindings runs both the
                // listener branch and the goods branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit 4, means some view is out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 7 and 10 are the ids this class sends through notifyPropertyChanged for activity and goods;
        // any other id is rejected with false so the caller can try elsewhere.
        if (7 == variableId) {
            setActivity((GoodsDetailActivity) variable);
        }
        else {
            if (10 != variableId) {
                return false;
            }
            setGoods((CargoOrder) variable);
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable GoodsDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 1 marks only the listeners for rewiring. notifyPropertyChanged(7) informs observers
        // of the activity property, and requestRebind schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setGoods(@Nullable CargoOrder Vo) {
        this.mGoods = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 2 marks every goods-derived view for refresh. Id 10 matches the goods case in
        // setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A setter that runs after this point sets
        // its bit in the fresh mDirtyFlags and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GoodsDetailActivity activity = this.mActivity;
        CargoOrder vo = mGoods;
        OnClickListenerImpl deleteClickListener;
        OnQuotesClickListenerImpl quotesClickListener;
        // Mask 5 is the activity bit plus the full-refresh bit. With a null activity both
        // listeners stay null, and the setOnClickListener calls further down clear the buttons'
        // handlers.
        if ((dirtyFlags & 5L) != 0L && activity != null) {
            OnQuotesClickListenerImpl quotesListener = mActivityOnQuotesClickListener;
            if (quotesListener == null) {
                quotesListener = new OnQuotesClickListenerImpl();
                mActivityOnQuotesClickListener = quotesListener;
            }
            // setValue re-points the cached object at the current activity and returns it. It
            // returns null only for a null activity, which this branch excludes.
            quotesClickListener = quotesListener.setValue(activity);
            OnClickListenerImpl deleteListener = mActivityOnDeleteClickListener;
            if (deleteListener == null) {
                deleteListener = new OnClickListenerImpl();
                mActivityOnDeleteClickListener = deleteListener;
            }
            deleteClickListener = deleteListener.setValue(activity);
        } else {
            deleteClickListener = null;
            quotesClickListener = null;
        }
        // Mask 6 is the goods bit plus the full-refresh bit. Every goods-derived value is computed
        // only when one of these bits is set.
        long voDirtyFlags = dirtyFlags & 6L;
        // 0 is View.VISIBLE. It is the value the quotes button receives when it is shown.
        int visible = 0;
        String quantityUnit;
        int shipperNameMissing;
        boolean quoted;
        int quantityUnitMissing;
        int shipperAddressMissing;
        boolean contactVisible;
        int contactRowVisibility;
        int paymentRowVisibility;
        int depositVisibility;
        int purposeRowVisibility;
        int urgentVisibility;
        String goodsTypeText;
        String categoryText;
        String quotesButtonText;
        String quoteStatus;
        String transportTypeText;
        String tip;
        String remark;
        String startAddress;
        String routeText;
        String purposeTypeText;
        String publishTime;
        String goodsName;
        String goodsNo;
        String paymentInfo;
        String companyName;
        String purposeName;
        int tipVisibility;
        String loadDateText;
        String weightText;
        String priceText;
        String deadlineText;
        String quotesCountText;
        String volumeText;
        String shipperName;
        int quotedVisibility;
        String typeLabelText;
        int quantity;
        String shipperAddress;
        int nonPurposeRowVisibility;
        if (voDirtyFlags != 0L) {
            String category;
            String loadDate;
            String volume;
            String deadline;
            boolean urgent;
            String depositFlag;
            float price;
            String startArea;
            float weight;
            int quotesCount;
            String contactStatus;
            String transportCode;
            String endArea;
            String purposeCode;
            String goodsType;
            // A null order leaves every text null, numbers at zero and flags false. The views are
            // still refreshed with those blanks.
            if (vo != null) {
                category = vo.getCodePalletStatus();
                remark = vo.getRemark();
                shipperName = vo.getNamePublisher();
                depositFlag = vo.getCashPayment();
                price = vo.getIntentPrice();
                quoteStatus = vo.getHasBj();
                startAddress = vo.getStartAddress();
                purposeCode = vo.getZyPlace();
                loadDate = vo.getFhTime();
                publishTime = vo.getMsgTime();
                goodsName = vo.getCargoMark();
                startArea = vo.getCodeStartCity();
                tip = vo.getGzContent();
                goodsNo = vo.getWtnoInfo();
                weight = vo.getWeight();
                quantity = vo.getAmount();
                quantityUnit = vo.getCargoUnit();
                quotesCount = vo.getBjCount();
                paymentInfo = vo.getPayer();
                volume = vo.getCtnInfo();
                deadline = vo.getDueTime();
                transportCode = vo.getJsFlag();
                endArea = vo.getCodeEndCity();
                shipperAddress = vo.getEndAddress();
                goodsType = vo.getCodePalletType();
                contactStatus = vo.getJyFlag();
                companyName = vo.getSpecifiedCarrierName();
                purposeName = vo.getCargoDescribe();
                urgent = vo.isMarkDangerous();
            } else {
                transportCode = null;
                purposeCode = null;
                quoteStatus = null;
                weight = 0.0F;
                endArea = null;
                depositFlag = null;
                price = 0.0F;
                quotesCount = 0;
                startArea = null;
                category = null;
                shipperName = null;
                loadDate = null;
                goodsType = null;
                tip = null;
                contactStatus = null;
                remark = null;
                quantityUnit = null;
                quantity = 0;
                startAddress = null;
                volume = null;
                deadline = null;
                publishTime = null;
                goodsName = null;
                shipperAddress = null;
                goodsNo = null;
                paymentInfo = null;
                companyName = null;
                purposeName = null;
                urgent = false;
            }
            if (voDirtyFlags != 0L) {
                // From here on, the upper bits of dirtyFlags only record which branch each
                // condition took. The later reads of 0x40000, 0x200000, 0x4000000, 0x1000000000
                // and 0x20000008000 use these records instead of re-testing the conditions.
                dirtyFlags |= urgent ? 16L : 8L;
            }
            categoryText = ClaimTextUtils.formatPalletStatus(category);
            if (shipperName == null) {
                shipperNameMissing = 1;
            } else {
                shipperNameMissing = 0;
            }
            // The constant comes first, so the equals call is null-safe: a null deposit flag gives
            // false, and the deposit block (mboundView37) stays gone.
            boolean depositShown = "0".equals(depositFlag);
            // This is float concatenation: a price of 1500 reads "1500.0" followed by the
            // suffix_yuan_text string. A null order gives "0.0".
            priceText = price + mboundView30.getResources().getString(com.midetro.android.roadtrans.driver.R.string.suffix_yuan_text);
            // Only the exact string "1" counts as quoted; null or any other value does not. This
            // drives the badge on mboundView3, the right button's caption and whether delete can
            // be offered.
            quoted = "1".equals(quoteStatus);
            // Both dates pass through CommonUtil.normalizeDateTime before display, and the volume
            // goes through CommonUtil.format.
            loadDateText = CommonUtil.normalizeDateTime(loadDate);
            int tipPresent;
            // A non-null gzContent shows the tip row mboundView35. An empty string still counts as
            // present.
            if (tip != null) {
                tipPresent = 1;
            } else {
                tipPresent = 0;
            }
            // Same pattern as the price: a weight of 2.5 gives "2.5" plus the suffix_ton_text
            // string.
            weightText = weight + mboundView25.getResources().getString(com.midetro.android.roadtrans.driver.R.string.suffix_ton_text);
            if (quantityUnit == null) {
                quantityUnitMissing = 1;
            } else {
                quantityUnitMissing = 0;
            }
            // The count sits between two resource strings: a count of 3 gives prefix_had_text +
            // "3" + suffix_quotes_number_text, with the suffix added at the assignment further
            // down.
            String quotesCountPrefix = mboundView5.getResources().getString(com.midetro.android.roadtrans.driver.R.string.prefix_had_text) + quotesCount;
            volumeText = CommonUtil.format(volume);
            deadlineText = CommonUtil.normalizeDateTime(deadline);
            // Joins the start and end city codes with " - ", so codes A and B give "A - B".
            routeText = startArea + " - " + endArea;
            if (shipperAddress == null) {
                shipperAddressMissing = 1;
            } else {
                shipperAddressMissing = 0;
            }
            goodsTypeText = ClaimTextUtils.formatPalletType(goodsType);
            // Both type texts come from the same pallet type code. formatPortArea also takes the
            // jsFlag value, and formatCargoCode takes the zyPlace value.
            transportTypeText = ClaimTextUtils.formatPortArea(goodsType, transportCode);
            // Type code "C" shows the purpose row mboundView21 and hides rows mboundView23 and
            // mboundView26. Any other code, including null, does the reverse.
            boolean purposeType = "C".equals(goodsType);
            purposeTypeText = ClaimTextUtils.formatCargoCode(goodsType, purposeCode);
            // The same jyFlag value is tested in two different ways. isZeroFlag decides the
            // payment row, while an exact match with "0" decides whether contact details are shown
            // or masked.
            boolean paymentShown = ClaimTextUtils.isZeroFlag(contactStatus);
            contactVisible = "0".equals(contactStatus);
            // 0 is View.VISIBLE and 8 is View.GONE; every visibility below uses these two values.
            // The dangerous-goods mark (mboundView7) shows only when isMarkDangerous is true.
            urgentVisibility = urgent ? 0 : 8;
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= shipperNameMissing != 0 ? 4398046511104L : 2199023255552L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= depositShown ? 64L : 32L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                long flagsWithBranch;
                long branchFlag;
                if (quoted) {
                    // A quoted order sets 0x40000, the bit read later to decide whether the
                    // confirmed-state check runs.
                    flagsWithBranch = dirtyFlags | 0x40000L | 0x1000000L;
                    branchFlag = 4294967296L;
                } else {
                    flagsWithBranch = dirtyFlags | 0x20000L | 0x800000L;
                    branchFlag = 2147483648L;
                }
                dirtyFlags = flagsWithBranch | branchFlag;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= tipPresent != 0 ? 256L : 128L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= quantityUnitMissing != 0 ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= shipperAddressMissing != 0 ? 65536L : 32768L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                long flagsWithBranch;
                long branchFlag;
                if (purposeType) {
                    flagsWithBranch = dirtyFlags | 0x10000000L | 0x4000000000L;
                    branchFlag = 1099511627776L;
                } else {
                    flagsWithBranch = dirtyFlags | 0x8000000L | 0x2000000000L;
                    branchFlag = 549755813888L;
                }
                dirtyFlags = flagsWithBranch | branchFlag;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= paymentShown ? 16384L : 8192L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                // Visible contact details set 0x4000000 and 0x1000000000, the bits that later
                // allow the real phone and contact name to be read from the order.
                if (contactVisible) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x4000000L | 0x1000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x2000000L | 0x800000000L;
                }
            }
            depositVisibility = depositShown ? 0 : 8;
            quotedVisibility = quoted ? 0 : 8;
            // An order quoted with "1" gets the change-quotes caption on the right button;
            // otherwise it gets the plain quotes caption.
            quotesButtonText = rightButton.getResources()
                    .getString(quoted ? com.midetro.android.roadtrans.driver.R.string.name_change_quotes_text
                    : com.midetro.android.roadtrans.driver.R.string.name_quotes_text);
            if (tipPresent != 0) {
                tipVisibility = 0;
            } else {
                tipVisibility = 8;
            }
            quotesCountText = quotesCountPrefix
                    + mboundView5.getResources().getString(com.midetro.android.roadtrans.driver.R.string.suffix_quotes_number_text);
            nonPurposeRowVisibility = purposeType ? 8 : 0;
            purposeRowVisibility = purposeType ? 0 : 8;
            Resources labelResources;
            int labelResId;
            if (purposeType) {
                labelResources = mboundView19.getResources();
                labelResId = com.midetro.android.roadtrans.driver.R.string.name_purpose_type_text;
            } else {
                labelResources = mboundView19.getResources();
                labelResId = com.midetro.android.roadtrans.driver.R.string.name_transport_type_text;
            }
            // The label view mboundView19 switches between the purpose-type and transport-type
            // captions using the same "C" test. The matching value texts go to mboundView20 and
            // mboundView18.
            typeLabelText = labelResources.getString(labelResId);
            contactRowVisibility = contactVisible ? 0 : 8;
            paymentRowVisibility = paymentShown ? 0 : 8;
        } else {
            // With no goods bit set, these placeholders are never applied, because every view
            // update below is guarded by the same mask 6.
            quantity = 0;
            shipperAddress = null;
            quoted = false;
            contactVisible = false;
            quotesButtonText = null;
            quantityUnitMissing = 0;
            contactRowVisibility = 0;
            companyName = null;
            shipperName = null;
            shipperAddressMissing = 0;
            quoteStatus = null;
            startAddress = null;
            shipperNameMissing = 0;
            remark = null;
            quotedVisibility = 0;
            volumeText = null;
            purposeName = null;
            purposeTypeText = null;
            typeLabelText = null;
            quantityUnit = null;
            categoryText = null;
            deadlineText = null;
            nonPurposeRowVisibility = 0;
            loadDateText = null;
            quotesCountText = null;
            urgentVisibility = 0;
            priceText = null;
            purposeRowVisibility = 0;
            weightText = null;
            publishTime = null;
            goodsName = null;
            depositVisibility = 0;
            tipVisibility = 0;
            tip = null;
            goodsNo = null;
            routeText = null;
            goodsTypeText = null;
            transportTypeText = null;
            paymentRowVisibility = 0;
            paymentInfo = null;
        }
        boolean canModify;
        if ((dirtyFlags & 0x40000L) != 0L) {
            // Runs only for a quoted order (bit 0x40000). In that case the order's bjState
            // decides, through QuoteUtils.isConfirmedState, whether the quote counts as confirmed.
            canModify = QuoteUtils.isConfirmedState(vo != null ? vo.getBjState() : null);
        } else {
            canModify = false;
        }
        // The real phone is read only when contact details are visible; otherwise it is replaced
        // by the fixed mask further down.
        String contactPhone = (dirtyFlags & 0x4000000L) != 0L && vo != null ? vo.getLinkNo() : null;
        boolean shipperNameHidden;
        // Bits 0x8000 and 0x20000000000 are set when the shipper address or the shipper name is
        // present. Across all cases, the name block hides when the name is null or contact details
        // are masked, and the address block hides when the address is null or contact details are
        // masked. For example, jyFlag "1" with both values present hides both blocks.
        if ((dirtyFlags & 0x20000008000L) != 0L) {
            shipperNameHidden = !contactVisible;
        } else {
            shipperNameHidden = false;
        }
        String contactName = (dirtyFlags & 0x1000000000L) != 0L && vo != null ? vo.getLinker() : null;
        long voChanged = dirtyFlags & 6L;
        String quantityText;
        if (voChanged != 0L) {
            // The unit is appended only when it is present: 12 with unit "kg" gives "12kg", and 12
            // with a null unit gives just "12".
            quantityText = quantity + (quantityUnitMissing != 0 ? "" : quantityUnit);
        } else {
            quantityText = null;
        }
        int deleteButtonVisibility;
        int shipperNameVisibility;
        int shipperAddressVisibility;
        if (voChanged != 0L) {
            boolean shipperAddressHidden;
            if (shipperAddressMissing != 0) {
                shipperAddressHidden = true;
            } else {
                // Computed before shipperNameHidden is widened by the name check below, so it
                // depends only on contact visibility and the address.
                shipperAddressHidden = shipperNameHidden;
            }
            // canModify ends up true only for a quoted order in a confirmed state. It alone makes
            // the delete button (leftButton) visible.
            if (!quoted) {
                canModify = false;
            }
            // contact details are masked unless the contact status is "0"
            if (!contactVisible) {
                contactPhone = "***********";
            }
            if (!contactVisible) {
                contactName = "******";
            }
            if (shipperNameMissing != 0) {
                shipperNameHidden = true;
            }
            if (voChanged != 0L) {
                dirtyFlags |= shipperAddressHidden ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (canModify) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x200000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= shipperNameHidden ? 17179869184L : 8589934592L;
            }
            deleteButtonVisibility = canModify ? 0 : 8;
            shipperNameVisibility = shipperNameHidden ? 8 : 0;
            shipperAddressVisibility = shipperAddressHidden ? 8 : 0;
        } else {
            contactName = null;
            deleteButtonVisibility = 0;
            shipperNameVisibility = 0;
            contactPhone = null;
            shipperAddressVisibility = 0;
            canModify = false;
        }
        // Bit 0x200000 is set only when canModify is false. The right button shows when
        // quoteStatus is exactly "0" or when canModify is true, so quoteStatus "1" without
        // confirmation hides it.
        boolean quotesButtonShown = (dirtyFlags & 0x200000L) != 0L ? "0".equals(quoteStatus) : false;
        long voChangedAgain = dirtyFlags & 6L;
        int quotesButtonVisibility;
        if (voChangedAgain != 0L) {
            if (canModify) {
                quotesButtonShown = true;
            }
            if (voChangedAgain != 0L) {
                dirtyFlags |= quotesButtonShown ? 17592186044416L : 8796093022208L;
            }
            // visible is 0 throughout, so a shown quotes button gets View.VISIBLE.
            quotesButtonVisibility = !quotesButtonShown ? 8 : visible;
        } else {
            quotesButtonVisibility = 0;
        }
        // Listeners are reassigned on activity changes or a full refresh, not on goods changes.
        if ((5L & dirtyFlags) != 0L) {
            this.leftButton.setOnClickListener(deleteClickListener);
            this.rightButton.setOnClickListener(quotesClickListener);
        }
        // Every goods-derived text and visibility is pushed in one pass whenever the goods bit or
        // the full-refresh bit is set; no view here is updated on its own.
        if ((dirtyFlags & 6L) != 0L) {
            this.leftButton.setVisibility(deleteButtonVisibility);
            TextViewBindingAdapter.setText(this.rightButton, quotesButtonText);
            this.rightButton.setVisibility(quotesButtonVisibility);
            this.mboundView1.setVisibility(contactRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, contactPhone);
            TextViewBindingAdapter.setText(this.mboundView11, companyName);
            this.mboundView12.setVisibility(shipperNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, shipperName);
            TextViewBindingAdapter.setText(this.mboundView14, startAddress);
            this.mboundView15.setVisibility(shipperAddressVisibility);
            TextViewBindingAdapter.setText(this.mboundView16, shipperAddress);
            TextViewBindingAdapter.setText(this.mboundView17, goodsTypeText);
            TextViewBindingAdapter.setText(this.mboundView18, transportTypeText);
            TextViewBindingAdapter.setText(this.mboundView19, typeLabelText);
            TextViewBindingAdapter.setText(this.mboundView2, goodsNo);
            TextViewBindingAdapter.setText(this.mboundView20, purposeTypeText);
            this.mboundView21.setVisibility(purposeRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView22, purposeName);
            this.mboundView23.setVisibility(nonPurposeRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView24, quantityText);
            TextViewBindingAdapter.setText(this.mboundView25, weightText);
            this.mboundView26.setVisibility(nonPurposeRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView27, volumeText);
            TextViewBindingAdapter.setText(this.mboundView28, loadDateText);
            TextViewBindingAdapter.setText(this.mboundView29, deadlineText);
            this.mboundView3.setVisibility(quotedVisibility);
            TextViewBindingAdapter.setText(this.mboundView30, priceText);
            TextViewBindingAdapter.setText(this.mboundView31, routeText);
            this.mboundView32.setVisibility(paymentRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView33, paymentInfo);
            TextViewBindingAdapter.setText(this.mboundView34, publishTime);
            this.mboundView35.setVisibility(tipVisibility);
            TextViewBindingAdapter.setText(this.mboundView36, tip);
            this.mboundView37.setVisibility(depositVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, categoryText);
            TextViewBindingAdapter.setText(this.mboundView5, quotesCountText);
            TextViewBindingAdapter.setText(this.mboundView6, goodsName);
            this.mboundView7.setVisibility(urgentVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, remark);
            TextViewBindingAdapter.setText(this.mboundView9, contactName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The activity that the left button forwards to. onClick dereferences it directly, and
         * executeBindings attaches this listener only after setValue has received a non-null
         * activity.
         */
        public GoodsDetailActivity value;
        public OnClickListenerImpl setValue(GoodsDetailActivity value) {
            this.value = value;
            // Returning null for a null activity lets the binding clear the click handler instead
            // of attaching one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onDeleteClick(view);
        }
    }
    public static class OnQuotesClickListenerImpl implements View.OnClickListener{
        /**
         * The activity that the right button forwards to, through onQuotesClick. It follows the
         * same null rule in setValue.
         */
        public GoodsDetailActivity value;
        public OnQuotesClickListenerImpl setValue(GoodsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onQuotesClick(view);
        }
    }
}
