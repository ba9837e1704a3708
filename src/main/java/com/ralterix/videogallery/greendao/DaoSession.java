package com.ralterix.videogallery.greendao;

import com.ralterix.videogallery.bean.HistoryDbBean;

import java.util.Map;

import identityscope.IdentityScope;
import identityscope.IdentityScopeLong;
import identityscope.IdentityScopeType;

import internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyDbBeanDaoConfig;

    private final HistoryDbBeanDao historyDbBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is copied so each session gets its own identity scope rather than sharing the
        // master's.
        historyDbBeanDaoConfig = new DaoConfig(daoConfigMap.get(HistoryDbBeanDao.class));
        if (type == IdentityScopeType.None) {
            // No scope means every load builds a fresh entity.
            historyDbBeanDaoConfig.identityScope = null;
        } else if (type == IdentityScopeType.Session) {
            // numeric keys get the long-keyed identity scope
            if (historyDbBeanDaoConfig.keyIsNumeric) {
                historyDbBeanDaoConfig.identityScope = new IdentityScopeLong();
            } else {
                historyDbBeanDaoConfig.identityScope = new t0.a_2(20);
            }
        } else {
            // Only None and Session are accepted; any other type fails here.
            throw new IllegalArgumentException("Unsupported type: " + type);
        }

        historyDbBeanDao = new HistoryDbBeanDao(historyDbBeanDaoConfig, this);

        registerDao(HistoryDbBean.class, historyDbBeanDao);
    }
    
    /**
     * Empties the entity cache only; rows in the database are untouched.
     */
    public void clear() {
        IdentityScope identityScope = historyDbBeanDaoConfig.identityScope;
        if (identityScope != null) {
            identityScope.clear();
        }
    }

    public HistoryDbBeanDao getHistoryDbBeanDao() {
        return historyDbBeanDao;
    }

}
