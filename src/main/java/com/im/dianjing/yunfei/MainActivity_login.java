/*
 * Shows the login screen and sends a returning user straight to MainActivity_zy1 when a saved flag
 * says they are already logged in. A click on the login button checks the typed phone and password
 * in order: first for empty input, then against the values kept by StorageUtil, and only then by
 * posting them as JSON to the server. Every outcome reaches the UI through one Handler keyed on
 * message codes: 0 for a network failure, 1 for a raw server reply and 3 for a local match.
 * Success always goes through saveLoginState, so the next launch skips this screen.
 */
package com.im.dianjing.yunfei;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.im.dianjing.yunfei.utils.OkhttpUntils;
import com.im.dianjing.yunfei.utils.StorageUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity_login extends AppCompatActivity  {
    private Button button;
    /**
     * Endpoint that receives the login JSON; the reply is read as JSON whose "msg" field decides
     * success.
     */
    String urilogin = "https://api.app.example/api.php?action=login";
    String phone;
    String password;
    private TextView tv_zc,tv_mm;
    private EditText et_phonenum,et_password;
    String savedPhone;
    String savedPassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_login);
        Window.touming(this);
        StorageUtil.init(this);

        button = findViewById(R.id.button);
        tv_zc = findViewById(R.id.tv_zc);
        tv_mm = findViewById(R.id.tv_mm);
        et_phonenum = findViewById(R.id.et_phonenum);
        et_password = findViewById(R.id.et_password);
         // finish() only removes this activity from the back stack; it does not return from
         // onCreate, so the listeners below are still set up on an activity that is closing.
         if (isLogin()){
             startActivity(new Intent(MainActivity_login.this, MainActivity_zy1.class));
             finish();
         }
        tv_mm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // 跳转到找回密码界面
                    Intent intent = new Intent(MainActivity_login.this, MainActivity_Wjma.class);
                    startActivity(intent);
            }
        });




        tv_zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到注册界面
                Intent intent = new Intent(MainActivity_login.this, MainActivity_zc.class);
                startActivity(intent);
            }
        });
        /**
         * <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<登录验证>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
         *
         */
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSharedPreferences("test", MODE_PRIVATE);
                // 获取输入的账号和密码
                phone = et_phonenum.getText().toString();
                password = et_password.getText().toString();


                // 验证输入的账号和密码是否正确
                if (phone.equals(savedPhone) && password.equals(savedPassword)) {
                    // 账号和密码正确，保存登录状态并跳转到主界面
                    saveLoginState();
                    Intent intent = new Intent(MainActivity_login.this, MainActivity_zy1.class);
                    startActivity(intent);
                }



                // Exactly one of the three branches runs per click. Empty input is rejected before
                // any comparison, and the network is used only when the local credentials differ.
                if (phone.equals("")||password.equals("")) {
                    Toast.makeText(getApplicationContext(), "账号或者密码不能为空", Toast.LENGTH_SHORT).show();
                } else if( phone.equals(StorageUtil.get("phone", ""))&&password.equals(StorageUtil.get("pass", ""))){

                    // 与本地保存的账号密码一致，直接登录

                    Message message = new Message();
                    // The local match is routed through the handler with a fixed "success" so that
                    // it takes the same success path as a server reply.
                    message.what = 3;
                    message.obj = "success";
                    handler.sendMessage(message);

                }
                else {
                    //传递给后台服务器
                    JSONObject json1 = new JSONObject();
                    try {
                        // The request body has the form {"phone":..., "pass":..., "flag":...},
                        // built from the raw EditText text with no trimming.
                        json1.put("phone", phone);
                        json1.put("pass", password);
                        json1.put("flag", "哈哈电竞");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    /**
                     * 后台拿到Json格式的账号和密码
                     */
                    OkhttpUntils.OkHttpPost(urilogin, json1.toString(), new Callback() {
                        // The Callback may run off the main thread, so neither method touches
                        // views; each only forwards a Message to the handler.
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Message message = new Message();
                            message.what = 0;
                            handler.sendMessage(message);
                        }
                        /**
                         * 返回Json格式
                         * Handler将返回的json传递给主线程进行解析
                         */
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // string() reads the whole body at once and closes it, so the body
                            // cannot be read a second time.
                            String json = response.body().string();
                            Message message = new Message();

                            // Code 1 carries the unparsed body; parsing happens on the handler's
                            // thread.
                            message.what = 1;
                            message.obj = json;
                            handler.sendMessage(message);
                        }
                    });

                }
            }
        });

    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<handler>>>>>>>>>>>>>>>>>>>>>>>
     *
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // The field is initialised when the activity is constructed on the main thread, so
            // this Handler runs its callback on the main looper, where Toasts and startActivity
            // are allowed.
            switch (msg.what) {
                case 0: {
                    Toast.makeText(MainActivity_login.this, "网络错误", Toast.LENGTH_LONG).show();
                    break;
                }
                // The only sender of code 3 shown here sets obj to "success", so the else branch
                // is not reached from this class.
                case 3:{
                    String result = (String) msg.obj;
                    if (result.equals("success")) {
                        saveLoginState();
                        MainActivity_zy1.isFirstLogin(1);
                        Intent intent = new Intent(MainActivity_login.this, MainActivity_zy1.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity_login.this, "姓名或密码错误", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                case 1: {
                    String jsonStr = (String) msg.obj;
                    // 去掉响应开头的BOM
                    if (jsonStr != null && jsonStr.startsWith("\uFEFF")) {
                        jsonStr = jsonStr.substring(1);
                    }
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        // For example, {"msg":"success"} logs the user in and {"msg":"fail"} shows
                        // the wrong-credentials toast. A reply without "msg", or one that is not
                        // JSON, throws JSONException and shows the network-error toast instead.
                        String result = jsonObj.getString("msg");
                        Log.d("sssss", result);
                        if (result.equals("success")) {
                            saveLoginState();
                            MainActivity_zy1.isFirstLogin(1);
                            Intent intent = new Intent(MainActivity_login.this, MainActivity_zy1.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MainActivity_login.this, "姓名或密码错误", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(MainActivity_login.this, "网络错误", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                default:
                    break;

            }
            // Returning false marks the message as unhandled, so Handler's own handleMessage is
            // also called afterward.
            return false;
        }
    });
    // 保存登录状态
    private void saveLoginState() {
        // This writes the "OK" flag in the "has" file that isLogin reads. commit() writes
        // synchronously, so the flag is stored before the next activity starts. Nothing in this
        // class ever sets the flag back to false.
        SharedPreferences.Editor editor = getSharedPreferences("has", MODE_PRIVATE).edit();
        editor.putBoolean("OK", true);
        editor.commit();
    }
    private boolean isLogin(){
        SharedPreferences sharedPreferences = getSharedPreferences("has", MODE_PRIVATE);
        // 通过SharedPreferences读取登录状态信息
        return sharedPreferences.getBoolean("OK",false);
    }
}
