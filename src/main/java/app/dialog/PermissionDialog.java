/*
 * Permission explanation dialog whose visible rows depend on a style code given at construction.
 * The constructor stores the code and then calls initView, which inflates the layout, reveals the
 * matching rows and sets the content. Callers attach the cancel and ok handlers afterwards.
 * Neither button dismisses the dialog on its own and back-key cancel is disabled, so those
 * handlers are responsible for closing it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisario.teacher.R;

public class PermissionDialog extends Dialog {

    private LayoutInflater inflater;

    private TextView cancelButton;

    private TextView okButton;

    private LinearLayout cameraLayout;

    private LinearLayout storageLayout;

    private LinearLayout phoneLayout;

    private LinearLayout recordLayout;

    /**
     * Style codes map to rows as follows: 1 storage, 2 camera, 3 phone, 4 storage and camera, 5
     * record, 6 storage and record. The code is read only once, during initView.
     */
    private int permissionStyle;

    public PermissionDialog(Context context, int permissionStyle) {
        super(context, R.style.myprotocoalDialogTheme);
        this.inflater = LayoutInflater.from(context);
        // The code has to be assigned before initView runs, because the switch in initView reads
        // it.
        this.permissionStyle = permissionStyle;
        initView();
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_permission, null);
        cameraLayout = contentView.findViewById(R.id.ll_permission_camera);
        storageLayout = contentView.findViewById(R.id.ll_permission_store);
        phoneLayout = contentView.findViewById(R.id.ll_permission_phone);
        recordLayout = contentView.findViewById(R.id.ll_permission_record);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        okButton = contentView.findViewById(R.id.tv_ok);
        // The switch only ever makes rows VISIBLE and never hides them, so rows not named by the
        // code keep the visibility set in the layout. Any code outside 1 to 6 changes no rows. For
        // example, style 4 reveals the storage row and the camera row.
        switch (permissionStyle){
            case 1:
                storageLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                cameraLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                phoneLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                storageLayout.setVisibility(View.VISIBLE);
                cameraLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                recordLayout.setVisibility(View.VISIBLE);
                break;
            case 6:
                storageLayout.setVisibility(View.VISIBLE);
                recordLayout.setVisibility(View.VISIBLE);
                break;
        }
        setContentView(contentView);
    }

    /**
     * Clicking cancel runs only this listener; nothing in the class dismisses the dialog on that
     * click.
     */
    public void setCancelListener(View.OnClickListener lister){
        this.cancelButton.setOnClickListener(lister);
    }

    public void setOkListener(View.OnClickListener lister){
        this.okButton.setOnClickListener(lister);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }
}
