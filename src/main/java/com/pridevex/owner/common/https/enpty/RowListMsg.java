package com.pridevex.owner.common.https.enpty;

/** A page of rows: the envelope plus recordsTotal and recordsFiltered (the total after filtering). */
public class RowListMsg<T> extends QueryMsg<T> {
    public int recordsTotal;
    public int recordsFiltered;

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public int getRecordsFiltered() {
        return recordsFiltered;
    }
}
