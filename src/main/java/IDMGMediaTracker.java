/*
 * Registers the GUI's icon images with an AWT media tracker so that callers can wait until they
 * are loaded. Each object kind adds five images under its own tracker ID, 0 through 9: small,
 * large, open folder, closed folder and large folder. Item category adds two images under ID 61. A
 * caller can wait on one kind with waitForID or on everything with waitForAll.
 */
import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;

class IDMGMediaTracker
   extends MediaTracker
{
   // Constructor
   IDMGMediaTracker(Component c, IDMGImagesBundle theImagesBundle)
   {
      // The tracker uses this component to observe image loading. Images are only registered here;
      // loading starts when a caller checks or waits on the tracker.
      super(c);

      // OriginalData
      addImage((Image) theImagesBundle.getObject("DataIcon"), 0);
      // Each bundle value is cast to Image, so a value of any other type fails with
      // ClassCastException while the tracker is being built.
      addImage((Image) theImagesBundle.getObject("LargeDataIcon"), 0);
      addImage((Image) theImagesBundle.getObject("OpenFolderDataIcon"), 0);
      addImage((Image) theImagesBundle.getObject("ClosedFolderDataIcon"), 0);
      addImage((Image) theImagesBundle.getObject("LargeFolderDataIcon"), 0);

      // Discretization
      addImage((Image) theImagesBundle.getObject("DiscretizationIcon"), 1);
      // Sharing one ID per kind lets a view of that kind wait for just its five icons. The tracker
      // loads lower IDs in preference to higher ones, so the original data icons come first.
      addImage((Image) theImagesBundle.getObject("LargeDiscretizationIcon"), 1);
      addImage((Image) theImagesBundle.getObject("OpenFolderDiscretizationIcon"), 1);
      addImage((Image) theImagesBundle.getObject("ClosedFolderDiscretizationIcon"), 1);
      addImage((Image) theImagesBundle.getObject("LargeFolderDiscretizationIcon"), 1);

      // Mining
      addImage((Image) theImagesBundle.getObject("MiningIcon"), 2);
      addImage((Image) theImagesBundle.getObject("LargeMiningIcon"), 2);
      addImage((Image) theImagesBundle.getObject("OpenFolderMiningIcon"), 2);
      addImage((Image) theImagesBundle.getObject("ClosedFolderMiningIcon"), 2);
      addImage((Image) theImagesBundle.getObject("LargeFolderMiningIcon"), 2);

      // Name Mapping
      addImage((Image) theImagesBundle.getObject("NameMappingIcon"), 3);
      addImage((Image) theImagesBundle.getObject("LargeNameMappingIcon"), 3);
      addImage((Image) theImagesBundle.getObject("OpenFolderNameMappingIcon"), 3);
      addImage((Image) theImagesBundle.getObject("ClosedFolderNameMappingIcon"), 3);
      addImage((Image) theImagesBundle.getObject("LargeFolderNameMappingIcon"), 3);

      // Processing
      addImage((Image) theImagesBundle.getObject("ProcessingIcon"), 4);
      // Every group repeats the same five keys with a different kind name, so adding a kind needs
      // all five bundle entries and a new ID.
      addImage((Image) theImagesBundle.getObject("LargeProcessingIcon"), 4);
      addImage((Image) theImagesBundle.getObject("OpenFolderProcessingIcon"), 4);
      addImage((Image) theImagesBundle.getObject("ClosedFolderProcessingIcon"), 4);
      addImage((Image) theImagesBundle.getObject("LargeFolderProcessingIcon"), 4);

      // Result
      addImage((Image) theImagesBundle.getObject("ResultIcon"), 5);
      addImage((Image) theImagesBundle.getObject("LargeResultIcon"), 5);
      addImage((Image) theImagesBundle.getObject("OpenFolderResultIcon"), 5);
      addImage((Image) theImagesBundle.getObject("ClosedFolderResultIcon"), 5);
      addImage((Image) theImagesBundle.getObject("LargeFolderResultIcon"), 5);

      // Sequences
      addImage((Image) theImagesBundle.getObject("SequenceIcon"), 6);
      addImage((Image) theImagesBundle.getObject("LargeSequenceIcon"), 6);
      addImage((Image) theImagesBundle.getObject("OpenFolderSequenceIcon"), 6);
      addImage((Image) theImagesBundle.getObject("ClosedFolderSequenceIcon"), 6);
      addImage((Image) theImagesBundle.getObject("LargeFolderSequenceIcon"), 6);

      // Statistics
      addImage((Image) theImagesBundle.getObject("StatisticsIcon"), 7);
      addImage((Image) theImagesBundle.getObject("LargeStatisticsIcon"), 7);
      addImage((Image) theImagesBundle.getObject("OpenFolderStatisticsIcon"), 7);
      addImage((Image) theImagesBundle.getObject("ClosedFolderStatisticsIcon"), 7);
      addImage((Image) theImagesBundle.getObject("LargeFolderStatisticsIcon"), 7);

      // Taxonomy
      addImage((Image) theImagesBundle.getObject("TaxonomyIcon"), 8);
      addImage((Image) theImagesBundle.getObject("LargeTaxonomyIcon"), 8);
      addImage((Image) theImagesBundle.getObject("OpenFolderTaxonomyIcon"), 8);
      addImage((Image) theImagesBundle.getObject("ClosedFolderTaxonomyIcon"), 8);
      addImage((Image) theImagesBundle.getObject("LargeFolderTaxonomyIcon"), 8);

      // Value Mapping
      addImage((Image) theImagesBundle.getObject("ValueMappingIcon"), 9);
      addImage((Image) theImagesBundle.getObject("LargeValueMappingIcon"), 9);
      addImage((Image) theImagesBundle.getObject("OpenFolderValueMappingIcon"), 9);
      addImage((Image) theImagesBundle.getObject("ClosedFolderValueMappingIcon"), 9);
      addImage((Image) theImagesBundle.getObject("LargeFolderValueMappingIcon"), 9);

      // ItemCategory
      addImage((Image) theImagesBundle.getObject("ItemCategoryIcon"), 61);
      // ID 61 is far above the others, so with lower-ID preference these two icons load after
      // every other group.
      addImage((Image) theImagesBundle.getObject("LargeItemCategoryIcon"), 61);
   }
}
