/*
 * Room access to inquiries keyed by e-mail address. Each list is newest first by descending
 * masterNo, and a delete clears every row for an address.
 */
package io.zenderen.zenderen.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.zenderen.zenderen.models.Inquiry;

import java.util.List;

/**
 * The inquiries kept for each e-mail.
 */
@Dao
public interface InquiryDao {
    @Query("SELECT * FROM inquiry WHERE email = :email ORDER BY masterNo DESC")
    List<Inquiry> findByEmail(String email);

    /**
     * REPLACE lets a fetched inquiry overwrite a stored row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Inquiry> inquiries);

    @Query("DELETE FROM inquiry WHERE email = :email")
    void deleteByEmail(String email);

    /**
     * Runs the same query as findByEmail.
     */
    @Query("SELECT * FROM inquiry WHERE email = :email ORDER BY masterNo DESC")
    List<Inquiry> getInquiriesByEmail(String email);
}
