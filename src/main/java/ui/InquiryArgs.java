package ui;

import android.os.Bundle;

/**
 * Navigation arguments of the mail inquiry form: "email" and "phone", both optional and empty when
 * absent.
 */
public final class InquiryArgs {
    private String email = "";
    private String phone = "";

    public static InquiryArgs fromBundle(Bundle bundle) {
        InquiryArgs args = new InquiryArgs();
        bundle.setClassLoader(InquiryArgs.class.getClassLoader());
        if (bundle.getString("email") != null) {
            args.email = bundle.getString("email");
        }
        if (bundle.getString("phone") != null) {
            args.phone = bundle.getString("phone");
        }
        return args;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
