/*
 * Declares the storage calls for Double_Culcalator_Entity rows: batch insert, delete, a
 * two-pattern lookup, fetch all, and fetch by an array of ids. Double_Culcalator_Entity_Dao_Impl
 * carries them out over Room.
 */
package com.beldelin.cainiuniu.entity.impl;

import com.beldelin.cainiuniu.entity.Double_Culcalator_Entity;

import java.util.List;

public interface Double_Culcalator_Entity_Dao {
    Double_Culcalator_Entity findByName(String first, String last);

    void insertAll(Double_Culcalator_Entity... users) throws CloneNotSupportedException;

    void delete(Double_Culcalator_Entity user) throws CloneNotSupportedException;

    List<Double_Culcalator_Entity> getAll();

    List<Double_Culcalator_Entity> loadAllByIds(int[] userIds);
}
