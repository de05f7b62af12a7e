package unnamed;

import android.util.Log;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This {@link Comparator} is used to compare a set of file names
 * with upgrade script file name formats to compare on the files' target
 * version number pairs.
 */
final class UpgradeScriptComparator implements Comparator {
	private static final String TAG = DatabaseHelper.class.getSimpleName();

    // use a compiled pattern for matching and text extraction
    private Pattern upgradePattern = Pattern.compile(".*_upgrade_([0-9]+)-([0-9]+).*");
    
    @Override
	public final int compare(Object object1, Object object2) {
		// Raw comparator: non-String elements throw ClassCastException here.
		String fileName1 = (String)object1;
		String fileName2 = (String)object2;

    	// prepare for regex matching
    	Matcher matcher1 = upgradePattern.matcher(fileName1);
    	Matcher matcher2 = upgradePattern.matcher(fileName2);

    	// throw warnings for input data format failures
    	if (!matcher1.matches())
    		Log.w(TAG, "could not parse upgrade script file: " + fileName1);
    	if (!matcher2.matches())
    		Log.w(TAG, "could not parse upgrade script file: " + fileName2);
    	// A name that is not an upgrade script sorts before those that are.
    	if (!matcher1.matches() || !matcher2.matches())
    		return Boolean.compare(matcher1.matches(), matcher2.matches());

    	// extract the target version number pairs
    	int file1TargetVers = Integer.valueOf(matcher1.group(1));
    	int file2TargetVers = Integer.valueOf(matcher2.group(1));
    	int file1FrontVers = Integer.valueOf(matcher1.group(2));
    	int file2FrontVers = Integer.valueOf(matcher2.group(2));

    	// compare the supplied version numbers
    	int compResult = -1;
    	// Orders by the first number, then the second: 2-3 before 3-4, and 3-4 before 3-5.
    	if (file1TargetVers == file2TargetVers) {
    		if (file1FrontVers == file2FrontVers)
    			compResult = 0;
    		else if (file1FrontVers >= file2FrontVers)
    			compResult = 1;
    	} else if (file1TargetVers >= file2TargetVers)
    		compResult = 1;

    	// return the compare result to the caller
    	return compResult;
	}
	
}
