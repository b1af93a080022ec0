/*
 * Gives callers the ChannelModel table operations by forwarding each call to the ChannelModelDao
 * of the shared ChannelModelDatabase.
 */
package in.evrolor.dbhelper;

import androidx.lifecycle.LiveData;
import android.content.Context;

import in.evrolor.model.NewCustomChannels;

import java.util.List;

public class ChannelModelRepositiory {
    private final ChannelModelDao mChannelModelDao;
    /**
     * Each new repository asks DatabaseCreator for the database, which is built once and shared,
     * so many repositories still use one database.
     */
    public ChannelModelRepositiory(Context application) {
        mChannelModelDao = DatabaseCreator.getChannelDatabase(application).ChannelModelDao();
    }
    public void addData(List<NewCustomChannels> newCustomChannels) {
        mChannelModelDao.Insert(newCustomChannels);

    }
    public LiveData<List<NewCustomChannels>> getAllDetail() {
        return mChannelModelDao.getAll();
    }
    public void Delete(){
        mChannelModelDao.deleteAll();
    }
    public void DeleteUser(NewCustomChannels userModelDetail){
        mChannelModelDao.deleteUser(userModelDetail);
    }
}
