/*
 * Builds one session over a database: it copies the history DAO's config, attaches an identity
 * scope chosen by the requested type, creates the DAO against that copy and registers it for
 * HistoryDbBean. clear empties that scope.
 */
package com.ralterix.videogallery.greendao;

import com.ralterix.videogallery.bean.HistoryDbBean;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.identityscope.IdentityScopeLong;
import org.greenrobot.greendao.identityscope.IdentityScopeObject;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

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

        // Copying the config gives each session its own identity scope instead of sharing one
        // across sessions.
        historyDbBeanDaoConfig = new DaoConfig(daoConfigMap.get(HistoryDbBeanDao.class));
        if (type == IdentityScopeType.None) {
            historyDbBeanDaoConfig.setIdentityScope(null);
        } else if (type == IdentityScopeType.Session) {
            // numeric keys get the long-keyed identity scope
            if (historyDbBeanDaoConfig.keyIsNumeric) {
                historyDbBeanDaoConfig.setIdentityScope(new IdentityScopeLong());
            } else {
                historyDbBeanDaoConfig.setIdentityScope(new IdentityScopeObject());
            }
        } else {
            // Only None and Session are accepted; any other scope type fails here.
            throw new IllegalArgumentException("Unsupported type: " + type);
        }

        historyDbBeanDao = new HistoryDbBeanDao(historyDbBeanDaoConfig, this);

        // Registration lets generic session calls such as insert or load route HistoryDbBean
        // entities to this DAO.
        registerDao(HistoryDbBean.class, historyDbBeanDao);
    }
    
    public void clear() {
        IdentityScope identityScope = historyDbBeanDaoConfig.getIdentityScope();
        // With IdentityScopeType.None the scope was set to null, so there is nothing to clear.
        if (identityScope != null) {
            identityScope.clear();
        }
    }

    public HistoryDbBeanDao getHistoryDbBeanDao() {
        return historyDbBeanDao;
    }

}
