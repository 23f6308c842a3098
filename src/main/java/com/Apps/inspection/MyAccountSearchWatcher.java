/*
 * Narrows the account screen's reports to those whose name contains the search text and shows them
 * with setAccountList; the list is rebuilt on every text change.
 */
package com.Apps.inspection;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.Apps.model.ReportItem;

import java.util.ArrayList;
import java.util.Iterator;

class MyAccountSearchWatcher implements TextWatcher {
    final MyAccount account;

    MyAccountSearchWatcher(MyAccount myAccount) {
        this.account = myAccount;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // reportList is replaced each time while adapterList stays the full source, so shortening
        // the text widens the result again.
        this.account.reportList = new ArrayList();
        Iterator reportsIterator = this.account.adapterList.iterator();
        while (reportsIterator.hasNext()) {
            ReportItem item = (ReportItem) reportsIterator.next();
            // Matching is case-sensitive, items with a null name are skipped, and empty text keeps
            // every named item.
            if (!(item.getName() == null || !item.getName().contains(text))) {
                Log.e("test", item.getName());
                this.account.reportList.add(item);
            }
        }
        this.account.setAccountList(this.account.reportList);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
