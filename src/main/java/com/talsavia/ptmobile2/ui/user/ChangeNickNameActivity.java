package com.talsavia.ptmobile2.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.databinding.ActivityChangeNickNameBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.util.ActionBarHelper;
import com.talsavia.ptmobile2.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * Edits the nickname; the title bar's save sends it and closes the screen. An empty name is
 * refused in the hint below the field.
 */
public class ChangeNickNameActivity extends BaseActivity {
    public static final int MENU_SAVE = 1;

    private ActivityChangeNickNameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_nick_name);
        ActionBarHelper.setupTitleBar(this, "", "修改昵称");
        binding.editText.setText(UserManager.getInstance().getUser().nickname);
        binding.editText.setSelection(binding.editText.length());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SAVE, Menu.NONE, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        String nickname = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            binding.hintText.setText("昵称不能为空");
            return;
        }
        binding.hintText.setText("");
        UserManager.getInstance().changeNickname(UserManager.getInstance().getToken(), nickname)
                .subscribe(new Consumer<UserBean.CommonResult>() {
                    @Override
                    public void accept(UserBean.CommonResult result) throws Exception {
                        Toast.makeText(ChangeNickNameActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils.showError(ChangeNickNameActivity.this, e);
                    }
                });
    }
}
