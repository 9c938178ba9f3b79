/*
 * Turns user actions on a contract into a confirmation dialog followed by a server request. Each
 * dialog's OK button changes the given ContractDetail (or uses the given id), builds a
 * ContractSaveRequest or ContractIdRequest, and reports the outcome as a toast. A successful save
 * notifies the optional callback set through setCallback, while a successful delete finishes the
 * host activity instead. The activity passed to the constructor is shared by every dialog, toast
 * and navigation. Static helpers map dictionary codes to labels, pick an action code from contract
 * state and user role, and toggle an expandable section.
 */
package app.contract.action;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.contract.ContractBCActivity;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.core.UserSession;
import app.model.contract.ContractDetail;
import app.popup.DictionaryLoader;
import app.net.http.ApiRequest;
import app.net.request.RequestCallback;
import app.request.contract.ContractIdRequest;
import app.request.contract.ContractSaveRequest;
import app.toast.MessageUtil;

/**
 * <p>
 * 处理合同的相应动作回调,无其他冗余操作.
 * <p>
 * 1.发起请求完成预期操作
 * 2.操作成功后，根据业务对界面发起相应的处理.
 */
public class ContractActionHandler implements ResultCallback2<Void> {
    /**
     * Host screen used to build dialogs, show toasts, start the detail screen and, after a delete,
     * to be finished; it must be non-null before any instance method runs.
     */
    public Activity activity = null;
    /**
     * Optional listener that is told, with a null result, only after a save succeeds; it is left
     * uncalled on failure and on delete.
     */
    public ResultCallback<Void> callback = null;

    public ContractActionHandler(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Shows a dialog with a free-text field; nothing is sent unless OK is pressed, and cancel
     * leaves the contract untouched.
     */
    public void applyContract(final ContractDetail contract) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        LayoutInflater factory = LayoutInflater.from(activity);
        // The null root with attachToRoot false keeps the inflated view detached so that
        // AlertDialog can own it through setView.
        View dialogView = factory.inflate(R.layout.layout_description_edit,
                null, false);
        final EditText input = (EditText) dialogView
                .findViewById(R.id.layout_description_edit_editText);
        dialog.setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_invalid_contract)
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    // 将整个合同对象作为参数传递
                    public void onClick(DialogInterface dialog, int which) {
                        // The contract is changed in place before the request, so the caller's
                        // object holds the new company, remark and state "3" even if the save
                        // fails.
                        contract.setDeliveryCompany(UserSession.getUserId());
                        contract.setDeliveryRemark(input.getText().toString());
                        contract.setState("3");
                        ApiRequest request = new ContractSaveRequest();
                        request.setCallback(new RequestCallback<String>() {
                            @Override
                            public void onResult(boolean isSuccess, String result) {
                                // Failure shows a generic toast and skips the callback, so
                                // listeners only react to saves the server accepted.
                                if (isSuccess) {
                                    MessageUtil.showMessage(activity, R.string.prompt_success_apply);
                                    if (callback != null) {
                                        callback.onResult(null);
                                    }
                                } else
                                    MessageUtil.showMessage(activity, R.string.prompt_execute_failed);
                            }
                        });
                        // The whole contract object is sent; the outcome arrives later through the
                        // RequestCallback above.
                        request.execute(contract);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    public void confirmContract(final ContractDetail contract) {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_confirm_contract)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Records the logged-in account as carrier creator and moves the contract
                        // to state "1" before saving it with the same request type as
                        // applyContract.
                        contract.setCarrierCreator(UserSession.getAccount());
                        contract.setState("1");
                        ApiRequest request = new ContractSaveRequest();        
                        request.setCallback(new RequestCallback<String>() {
                           
                            @Override
                            public void onResult(boolean isSuccess, String result) {
                                if (isSuccess) {
                                    MessageUtil.showMessage(activity, R.string.prompt_success_confirm);
                                    if (callback != null) {
                                        callback.onResult(null);
                                    }
                                } else
                                    MessageUtil.showMessage(activity, R.string.prompt_execute_failed);
                            }
                        });
                        
                        request.execute(contract);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Unlike the other actions this takes only the id, and a successful delete closes the current
     * screen rather than notifying the callback.
     */
    public void confirmDelete(final int contractId) {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delete_contract)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ApiRequest request = new ContractIdRequest();
                        request.setCallback(new RequestCallback<String>() {
                            @Override
                            public void onResult(boolean isSuccess, String result) {
                                if (isSuccess) {
                                    MessageUtil.showMessage(activity, R.string.prompt_success_delete);
                                    // Finishing the activity means the toast is shown just as the
                                    // screen closes; the callback field is not consulted here.
                                    activity.finish();
                                } else
                                    MessageUtil.showMessage(activity, R.string.prompt_execute_failed);
                            }
                        });
                        // The id is sent as a single-element string array, so 42 becomes {"42"}.
                        request.execute(new String[]{String.valueOf(contractId)});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }
    
    public void confirmInvalidContract(final ContractDetail contract) {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_confirm_invalid_contract)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the state changes to "4"; no user fields are set before the save.
                        contract.setState("4");

                        ApiRequest request = new ContractSaveRequest();        
                        request.setCallback(new RequestCallback<String>() {
                           
                            @Override
                            public void onResult(boolean isSuccess, String result) {
                                if (isSuccess) {
                                    MessageUtil.showMessage(activity, R.string.prompt_success_invalid);
                                    if (callback != null) {
                                        callback.onResult(null);
                                    }
                                } else
                                    MessageUtil.showMessage(activity, R.string.prompt_execute_failed);
                            }
                        });

                        request.execute(contract);

                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }
    
    public void openContractDetail(int id) {
        Intent intent = new Intent(activity, ContractBCActivity.class);
        // The detail screen reads the id under the "contract_id_tag" extra key, so both sides must
        // use the same key.
        intent.putExtra("contract_id_tag", id);
        activity.startActivity(intent);
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off, since every use checks
     * for null.
     */
    public void setCallback(ResultCallback<Void> callback) {
        this.callback = callback;
    }

    /**
     * 合同状态的文本描述
     */
    public static String contractStateLabel(String state) {
        // Looks the state code up in the "contract_state" dictionary.
        return DictionaryLoader.findCode("contract_state", state);
    }
    
    /**
     * Returns the display text for a payment code from the "YFJSFS" dictionary.
     */
    public static String paymentTypeLabel(String paymentKey) {
        return DictionaryLoader.findCode("YFJSFS", paymentKey);
    }

    /**
     * 合同货盘类型的文本描述
     */
    public static String typeText(String palletTypeCode) {
        // Looks the code up in the "PALLET_TYPE" dictionary.
        return DictionaryLoader.findCode("PALLET_TYPE", palletTypeCode);
    }
    
    /**
     * 返回合同对应的操作码.
     *
     * @param state        合同状态
     * @param carrierBid   承运商应标信息
     * @param requesterId  与当前用户id比较的用户id
     * @param ownerRole    登录用户的角色
     * @param bidCreatorId 合同创建方标识
     * @return 操作码
     */
    public static int resolveActionCode(String state,
                                        String carrierBid,
                                        String requesterId,
                                        String ownerRole,
                                        String bidCreatorId) {


        // The role checks come first and override state, so a DRIVER on a "carriercreator"
        // contract gets 0 whatever the state; ownerRole and bidCreatorId must be non-null because
        // equals is called on them.
        if (ownerRole.equals("DRIVER") && bidCreatorId.equals("carriercreator")) {
            return 0;
        }


        if (ownerRole.equals("SHIPPER") && bidCreatorId.equals("fyercreator")) {
            return 0;
        }


        // State is compared with the literal on the left, so a null state falls through every
        // branch and yields -1.
        if ("0".equals(state)) {
            // In state "0" an empty or null bid gives 2 and any bid text gives 1.
            if (carrierBid == null || carrierBid.isEmpty()) {
                return 2;
            } else {
                return 1;
            }
        } else if ("1".equals(state)) {
            return 3;
        } else if ("2".equals(state) || "4".equals(state)) {
            return 0;
        } else if ("3".equals(state)) {
            // In state "3" the code is 4 only when the requester is someone other than the
            // logged-in user; the requester themself gets -1.
            if (!UserSession.getUserId().equals(requesterId)) {
                return 4;
            } else return -1;
        }
        // Any state not listed, such as "5", gets -1.
        return -1;
    }

    /**
     * The indicator must be a TextView whose right compound drawable is set, otherwise the cast or
     * the level update fails.
     */
    public static void toggleVisibility(View indicator, View boundView) {
        TextView label = ((TextView) indicator);

        if (boundView.getVisibility() == View.GONE) {
            Drawable[] drawablesRel = label.getCompoundDrawables(); // 右侧图标的level指示展开状态
            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right icon;
            // level 1 goes with the visible state.
            drawablesRel[2].setLevel(1);
            boundView.setVisibility(View.VISIBLE);
        } else {
            Drawable[] drawablesRel = label.getCompoundDrawables();
            // Level 0 goes with the hidden state, so the icon and the section stay in step on each
            // tap.
            drawablesRel[2].setLevel(0);
            boundView.setVisibility(View.GONE);
        }
    }

}
