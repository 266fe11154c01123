/*
 * Maps string keys to java.awt.Image objects for the GUI, which callers fetch through the standard
 * ResourceBundle lookup. When the class is first initialized, the static block calls Idmg.init and
 * copies Idmg's images directory. The contents table is then built by asking the default Toolkit
 * for one image per key, with a file name appended to that directory. getContents hands this
 * single shared table to ListResourceBundle, which builds its key lookup from it. Because the
 * table is built during class initialization, each image in it is requested once per class load,
 * not once per lookup.
 */
import java.awt.Toolkit;
import java.util.ListResourceBundle;

/**
 * The bundle file for the gui images.
 */
public class IDMGImagesBundle extends ListResourceBundle
{
	/**
	 * Directory prefix copied from Idmg during static initialization. Each file name is appended
	 * to it with no separator added, so it must already end with one, or "images" and
	 * "idmma_01.gif" would run together as "imagesidmma_01.gif".
	 */
	static String imagePath;

	/**
	 * The default AWT toolkit, shared by every getImage call in the contents table.
	 */
	static Toolkit toolkit;
	
	/**
	 * Java runs static initializers in textual order, so this block must stay above contents. If
	 * it were moved below, imagePath and toolkit would still be null while the table is built, and
	 * the first toolkit.getImage call would throw a NullPointerException, failing class
	 * initialization.
	 */
	static
	{
		// Idmg.init is called before imagesDir is read below, so the directory is taken only after
		// that call has returned.
		Idmg.init();
		
		// The value is copied once. Reassigning Idmg.imagesDir later does not change this field or
		// the images already created in contents.
		imagePath = Idmg.imagesDir;
		
		// Toolkit.getDefaultToolkit returns the platform's shared toolkit instance, which is
		// stored here for all the getImage calls that follow.
		toolkit = Toolkit.getDefaultToolkit();
		
		// Printed to standard output every time the class is initialized, so the directory
		// actually used for all image paths can be checked at run time.
		System.out.println("imagePath = " + imagePath);
	}

	/**
	 * Each row is a key and its value, in the two-column, key-first shape that ListResourceBundle
	 * requires. Keys are case-sensitive, so callers must use these exact spellings.
	 * Toolkit.getImage does not read the file at this point: it returns an Image at once and loads
	 * the pixel data later. A missing or misnamed file therefore raises no error here and only
	 * shows up as an image that never draws. For example, with imagePath "images/", the DataIcon
	 * row resolves to "images/idmma_01.gif". Asking the bundle for a key that is not in this table
	 * makes getObject throw MissingResourceException.
	 */
	static final Object[][] contents = 
	{
		{ "DataIcon", toolkit.getImage(imagePath + "idmma_01.gif") },
		{ "DiscretizationIcon", toolkit.getImage(imagePath + "idmma_02.gif") },
		{ "MiningIcon", toolkit.getImage(imagePath + "idmma_03.gif") },
		{ "NameMappingIcon", toolkit.getImage(imagePath + "idmma_04.gif") },
		{ "ProcessingIcon", toolkit.getImage(imagePath + "idmma_05.gif") },
		{ "ResultIcon", toolkit.getImage(imagePath + "idmma_06.gif") },
		{ "SequenceIcon", toolkit.getImage(imagePath + "idmma_07.gif") },
		{ "StatisticsIcon", toolkit.getImage(imagePath + "idmma_08.gif") },
		{ "TaxonomyIcon", toolkit.getImage(imagePath + "idmma_09.gif") },
		{ "ValueMappingIcon", toolkit.getImage(imagePath + "idmma_10.gif") },		
		{ "ItemCategoryIcon", toolkit.getImage(imagePath + "idmma_19.gif") },		
		{ "LargeDataIcon", toolkit.getImage(imagePath + "idmmal01.gif") },
		{ "LargeDiscretizationIcon", toolkit.getImage(imagePath + "idmmal02.gif") },
		{ "LargeMiningIcon", toolkit.getImage(imagePath + "idmmal03.gif") },
		{ "LargeNameMappingIcon", toolkit.getImage(imagePath + "idmmal04.gif") },
		{ "LargeProcessingIcon", toolkit.getImage(imagePath + "idmmal05.gif") },
		{ "LargeResultIcon", toolkit.getImage(imagePath + "idmmal06.gif") },
		{ "LargeSequenceIcon", toolkit.getImage(imagePath + "idmmal07.gif") },
		{ "LargeStatisticsIcon", toolkit.getImage(imagePath + "idmmal08.gif") },
		{ "LargeTaxonomyIcon", toolkit.getImage(imagePath + "idmmal09.gif") },
		{ "LargeValueMappingIcon", toolkit.getImage(imagePath + "idmmal10.gif") },		
		{ "LargeItemCategoryIcon", toolkit.getImage(imagePath + "idmmal19.gif") },		
		{ "GrayDataIcon", toolkit.getImage(imagePath + "idmna_01.gif") },
		{ "GrayDiscretizationIcon", toolkit.getImage(imagePath + "idmna_02.gif") },
		{ "GrayMiningIcon", toolkit.getImage(imagePath + "idmna_03.gif") },
		{ "GrayNameMappingIcon", toolkit.getImage(imagePath + "idmna_04.gif") },
		{ "GrayProcessingIcon", toolkit.getImage(imagePath + "idmna_05.gif") },
		{ "GrayResultIcon", toolkit.getImage(imagePath + "idmna_06.gif") },
		{ "GraySequenceIcon", toolkit.getImage(imagePath + "idmna_07.gif") },
		{ "GrayStatisticsIcon", toolkit.getImage(imagePath + "idmna_08.gif") },
		{ "GrayTaxonomyIcon", toolkit.getImage(imagePath + "idmna_09.gif") },
		{ "GrayValueMappingIcon", toolkit.getImage(imagePath + "idmna_10.gif") },
		{ "GrayLargeDataIcon", toolkit.getImage(imagePath + "idmnal01.gif") },
		{ "GrayLargeDiscretizationIcon", toolkit.getImage(imagePath + "idmnal02.gif") },
		{ "GrayLargeMiningIcon", toolkit.getImage(imagePath + "idmnal03.gif") },
		{ "GrayLargeNameMappingIcon", toolkit.getImage(imagePath + "idmnal04.gif") },
		{ "GrayLargeProcessingIcon", toolkit.getImage(imagePath + "idmnal05.gif") },
		{ "GrayLargeResultIcon", toolkit.getImage(imagePath + "idmnal06.gif") },
		{ "GrayLargeSequenceIcon", toolkit.getImage(imagePath + "idmnal07.gif") },
		{ "GrayLargeStatisticsIcon", toolkit.getImage(imagePath + "idmnal08.gif") },
		{ "GrayLargeTaxonomyIcon", toolkit.getImage(imagePath + "idmnal09.gif") },
		{ "GrayLargeValueMappingIcon", toolkit.getImage(imagePath + "idmnal10.gif") },
		{ "OpenFolderDataIcon", toolkit.getImage(imagePath + "idmdo_01.gif") },
		{ "OpenFolderDiscretizationIcon", toolkit.getImage(imagePath + "idmdo_02.gif") },
		{ "OpenFolderMiningIcon", toolkit.getImage(imagePath + "idmdo_03.gif") },
		{ "OpenFolderNameMappingIcon", toolkit.getImage(imagePath + "idmdo_04.gif") },
		{ "OpenFolderProcessingIcon", toolkit.getImage(imagePath + "idmdo_05.gif") },
		{ "OpenFolderResultIcon", toolkit.getImage(imagePath + "idmdo_06.gif") },
		{ "OpenFolderSequenceIcon", toolkit.getImage(imagePath + "idmdo_07.gif") },
		{ "OpenFolderStatisticsIcon", toolkit.getImage(imagePath + "idmdo_08.gif") },
		{ "OpenFolderTaxonomyIcon", toolkit.getImage(imagePath + "idmdo_09.gif") },
		{ "OpenFolderValueMappingIcon", toolkit.getImage(imagePath + "idmdo_10.gif") },						
		{ "ClosedFolderDataIcon", toolkit.getImage(imagePath + "idmdc_01.gif") },
		{ "ClosedFolderDiscretizationIcon", toolkit.getImage(imagePath + "idmdc_02.gif") },
		{ "ClosedFolderMiningIcon", toolkit.getImage(imagePath + "idmdc_03.gif") },
		{ "ClosedFolderNameMappingIcon", toolkit.getImage(imagePath + "idmdc_04.gif") },
		{ "ClosedFolderProcessingIcon", toolkit.getImage(imagePath + "idmdc_05.gif") },
		{ "ClosedFolderResultIcon", toolkit.getImage(imagePath + "idmdc_06.gif") },
		{ "ClosedFolderSequenceIcon", toolkit.getImage(imagePath + "idmdc_07.gif") },
		{ "ClosedFolderStatisticsIcon", toolkit.getImage(imagePath + "idmdc_08.gif") },
		{ "ClosedFolderTaxonomyIcon", toolkit.getImage(imagePath + "idmdc_09.gif") },
		{ "ClosedFolderValueMappingIcon", toolkit.getImage(imagePath + "idmdc_10.gif") },						
		{ "LargeFolderDataIcon", toolkit.getImage(imagePath + "idmdcl01.gif") },
		{ "LargeFolderDiscretizationIcon", toolkit.getImage(imagePath + "idmdcl02.gif") },
		{ "LargeFolderMiningIcon", toolkit.getImage(imagePath + "idmdcl03.gif") },
		{ "LargeFolderNameMappingIcon", toolkit.getImage(imagePath + "idmdcl04.gif") },
		{ "LargeFolderProcessingIcon", toolkit.getImage(imagePath + "idmdcl05.gif") },
		{ "LargeFolderResultIcon", toolkit.getImage(imagePath + "idmdcl06.gif") },
		{ "LargeFolderSequenceIcon", toolkit.getImage(imagePath + "idmdcl07.gif") },
		{ "LargeFolderStatisticsIcon", toolkit.getImage(imagePath + "idmdcl08.gif") },
		{ "LargeFolderTaxonomyIcon", toolkit.getImage(imagePath + "idmdcl09.gif") },
		{ "LargeFolderValueMappingIcon", toolkit.getImage(imagePath + "idmdcl10.gif") },						
		{ "DataWelcomeGraphic", toolkit.getImage(imagePath + "idmrt01.gif") },
		{ "DiscretizationWelcomeGraphic", toolkit.getImage(imagePath + "idmrt02.gif") },
		{ "MiningWelcomeGraphic", toolkit.getImage(imagePath + "idmrt03.gif") },
		{ "NameMappingWelcomeGraphic", toolkit.getImage(imagePath + "idmrt04.gif") },
		{ "ProcessingWelcomeGraphic", toolkit.getImage(imagePath + "idmrt05.gif") },
		{ "SequencesWelcomeGraphic", toolkit.getImage(imagePath + "idmrt07.gif") },
		{ "StatisticsWelcomeGraphic", toolkit.getImage(imagePath + "idmrt08.gif") },
		{ "TaxonomyWelcomeGraphic", toolkit.getImage(imagePath + "idmrt09.gif") },
		{ "ValueMappingWelcomeGraphic", toolkit.getImage(imagePath + "idmrt10.gif") },						
		{ "DataSummaryGraphic", toolkit.getImage(imagePath + "idmish01.gif") },
		{ "DiscretizationSummaryGraphic", toolkit.getImage(imagePath + "idmish02.gif") },
		{ "MiningSummaryGraphic", toolkit.getImage(imagePath + "idmish03.gif") },
		{ "NameMappingSummaryGraphic", toolkit.getImage(imagePath + "idmish04.gif") },
		{ "ProcessingSummaryGraphic", toolkit.getImage(imagePath + "idmish05.gif") },
		{ "SequencesSummaryGraphic", toolkit.getImage(imagePath + "idmish07.gif") },
		{ "StatisticsSummaryGraphic", toolkit.getImage(imagePath + "idmish08.gif") },
		{ "TaxonomySummaryGraphic", toolkit.getImage(imagePath + "idmish09.gif") },
		{ "ValueMappingSummaryGraphic", toolkit.getImage(imagePath + "idmish10.gif") },						
		{ "InformationDialogGraphic", toolkit.getImage(imagePath + "idmerr03.gif") },
		{ "WarningDialogGraphic", toolkit.getImage(imagePath + "idmerr02.gif") },
		{ "ErrorDialogGraphic", toolkit.getImage(imagePath + "idmerr01.gif") },						
		{ "LockedMiningBaseIcon", toolkit.getImage(imagePath + "idmlock1.gif") },
		{ "UnlockedMiningBaseIcon", toolkit.getImage(imagePath + "idmlock2.gif") },					
		{ "TinyProgressHammerIcon", toolkit.getImage(imagePath + "idmaham3.gif") },						
		{ "SmallProgressHammerIcon", toolkit.getImage(imagePath + "idmbham3.gif") },						
		{ "LargeProgressHammerIcon", toolkit.getImage(imagePath + "idmcham3.gif") },						
		{ "TinyProgressStoppedIcon", toolkit.getImage(imagePath + "idmastop.gif") },						
		{ "SmallProgressStoppedIcon", toolkit.getImage(imagePath + "idmbstop.gif") },						
		{ "LargeProgressStoppedIcon", toolkit.getImage(imagePath + "idmcstop.gif") },						
		{ "TinyProgressCompletedIcon", toolkit.getImage(imagePath + "idmacomp.gif") },						
		{ "SmallProgressCompletedIcon", toolkit.getImage(imagePath + "idmbcomp.gif") },						
		{ "LargeProgressCompletedIcon", toolkit.getImage(imagePath + "idmccomp.gif") },																
		{ "AscendingSortIcon", toolkit.getImage(imagePath + "idmsort1.gif") },						
		{ "DescendingSortIcon", toolkit.getImage(imagePath + "idmsort2.gif") },						
		{ "SystemIcon", toolkit.getImage(imagePath + "idmsyste.gif") },						
		{ "SplashScreen", toolkit.getImage(imagePath + "idmsplsh.gif") },						
	};

	/**
	 * Retrieve the contents of this resource bundle.
	 * 
	 * @return Object[][] the contents of this bundle.
	 */
	public Object[][] getContents()
	{
		// Returns the static array itself, not a copy, so every instance of this bundle shares the
		// same Image objects. ListResourceBundle calls this method when it first builds its lookup
		// table, and answers later lookups from that table.
		return contents;
	}
}
