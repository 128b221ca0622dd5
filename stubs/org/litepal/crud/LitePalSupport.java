package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's LitePalSupport (LitePal is not served): a model whose fields are the columns of its
 * table; save() inserts it and sets its id field.
 */
public class LitePalSupport {

    public boolean save() {
        return LitePal.insert(this);
    }
}
