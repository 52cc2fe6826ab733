package com.cyleto.aistereo.activity;

/**
 * Stores the handle it receives on MainActivity, replacing any earlier one.
 */
class DisposableSaver implements c.a.d.f_2<c.a.b.b_2> {
    final MainActivity activity;

    DisposableSaver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(c.a.b.b_2 disposable) {
        activity.disposable = disposable;
    }
}
