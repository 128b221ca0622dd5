package org.litepal.crud;

/**
 * Stand-in for LitePal's LitePalSupport (LitePal is not served): a model whose fields are the columns of its
 * table.
 */
public class LitePalSupport {
}
