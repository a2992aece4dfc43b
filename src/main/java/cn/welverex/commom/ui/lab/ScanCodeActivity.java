package cn.welverex.commom.ui.lab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * QR scanner of the developer lab. No camera is here (device stand-in), so the scanned text is typed
 * in; OK returns it the way a scan does: result_type 0x11111 and result_string.
 */
public class ScanCodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint("扫描内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("result_type", 0x11111);
            data.putExtra("result_string", input.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(input);
        root.addView(ok);
        setContentView(root);
    }
}
