/*
 * A dialog for real-name verification that can't be cancelled. It collects a name and an ID number
 * and posts them, with bizId and the uid prefixed by "sdk_", to an auth endpoint. The result goes
 * to AuthListener. A code of 0 passes status and isAdult to success() and dismisses the dialog. A
 * non-zero code, malformed JSON or a request error calls fail(), shows an error toast and leaves
 * the dialog open for another try. The cancel button calls cancel() and then ends the process.
 */
package com.ixdaro.anti.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorrato.zenmatch.onnect.puzzle.R;
import com.ixdaro.NativeUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthDialog extends Dialog {

    private EditText mNameEt, mIdEt;
    private final Context mContext;
    private final AuthListener mAuthListener;
    private final String uid;
    private final String bizId;

    public AuthDialog(Context context, String bizId, String uid, AuthListener authListener) {
        super(context);
        this.mContext = context;
        this.bizId = bizId;
        this.uid = uid;
        this.mAuthListener = authListener;
        // Without this, the back key or an outside tap could close the dialog. As written, the
        // only ways out are a successful check or the cancel button.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth);
        initView();
    }

    private void initView() {
        mNameEt = findViewById(R.id.auth_et_namet);
        mIdEt = findViewById(R.id.auth_et_id);
        Button cancelBtn = findViewById(R.id.cancel_btn);
        Button authBtn = findViewById(R.id.auth_btn);
        cancelBtn.setOnClickListener(v -> {
            mAuthListener.cancel();
            // The process exits right after cancel() returns, so any work the listener needs done
            // must finish inside that call.
            System.exit(0);
        });
        authBtn.setOnClickListener(v -> {
            String name = mNameEt.getText().toString();
            String idNum = mIdEt.getText().toString();
            // The only check is that both fields are non-empty. The ID format is left to the
            // server.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNum)) {
                toast("请输入姓名和身份证号码");
            } else {
                auth(name, idNum);
            }
        });
        setOnKeyListener(mNameEt);
        setOnKeyListener(mIdEt);
    }

    private void setOnKeyListener(EditText et) {
        et.setOnKeyListener((v, keyCode, event) -> {
            // Enter in either field toggles the soft keyboard with HIDE_NOT_ALWAYS and consumes
            // the key. It does not submit the form.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            } else {
                return false;
            }
        });
    }

    private void auth(String name, String idNum) {
        Map<String, String> map = new HashMap<>();
        map.put("bizId", bizId);
        map.put("uid", "sdk_" + uid);
        map.put("idName", name);
        map.put("idNum", idNum);
        // The auth.url system property can override the endpoint. Otherwise the default URL shown
        // is used.
        String url = System.getProperty("auth.url", "https://api.example/auth/Check");
        NativeUtil.postRequest(url, map, "utf-8", new NativeUtil.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A code of 0 means success; any other code or a bad reply calls fail.
                    if (jsonObject.getInt("code") == 0) {
                        // Both data.status and data.isAdult are required. A missing field throws
                        // JSONException, which the catch below sends to onError, so the caller
                        // gets fail() instead of success().
                        JSONObject data = jsonObject.getJSONObject("data");
                        int status = data.getInt("status");
                        boolean isAdult = data.getBoolean("isAdult");
                        toast("实名认证成功");
                        mAuthListener.success(status, isAdult);
                        // The dialog is dismissed only on this path. Failures keep it on screen so
                        // the user can correct the input and retry.
                        dismiss();
                    } else {
                        mAuthListener.fail();
                        toast("实名认证出错");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e.toString());
                }
            }

            @Override
            public void onError(String error) {
                mAuthListener.fail();
                toast("实名认证出错");
            }
        });
    }

    public void toast(String msg) {
        // Posting to the UI thread lets toast be called from the network callbacks. With a
        // non-Activity context, no toast is shown at all.
        if (mContext instanceof Activity)
            ((Activity) mContext).runOnUiThread(() -> Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * After a valid reply, exactly one of success or fail is called for each submitted request.
     * cancel is called only from the cancel button, just before the process exits.
     */
    public interface AuthListener {
        void success(int status, boolean isAdult);

        void cancel();

        void fail();
    }
}
