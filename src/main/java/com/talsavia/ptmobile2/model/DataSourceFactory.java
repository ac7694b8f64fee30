/*
 * Hands out the DataSource singletons and database helpers; mockDataSource returns
 * DataRepository's shared instance, defaultDataSource returns RemoteAppRepository's.
 */
package com.talsavia.ptmobile2.model;

import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.model.remote.RemoteAppRepository;
import com.talsavia.ptmobile2.util.db.DbOperations;
import com.talsavia.ptmobile2.util.db.DbOperationsImpl;

/**
 * Factory for data sources and database operations
 */
public class DataSourceFactory {
	public static DataSource mockDataSource() {
		return DataRepository.getInstance();
	}

	public static DataSource defaultDataSource() {
		return RemoteAppRepository.getInstance();
	}

	/**
	 * Each call builds a new DbOperationsImpl.
	 */
	public static DbOperations createDbOperations(){
		return new DbOperationsImpl();
	}
}
