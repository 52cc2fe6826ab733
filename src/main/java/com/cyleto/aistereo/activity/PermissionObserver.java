package com.cyleto.aistereo.activity;

/**
 * Only the first branch, logged as all permissions granted, continues to the main screen. Both
 * denial branches only log and stay here.
 */
class PermissionObserver implements c.a.d.f_2<b.e.a.e_2> {
    private final WelcomeActivity activity;

    PermissionObserver(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(b.e.a.e_2 result) {
        if (result.b) {
            b.d.a.f_2.a("All permissions are granted !");
            activity.goToMain();
        } else if (result.c_4) {
            b.d.a.f_2.a("At least one denied permission without ask never again !");
        } else {
            b.d.a.f_2.a("At least one denied permission with ask never again");
        }
    }
}
